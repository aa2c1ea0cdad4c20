/*
 * Stacks a header label, the subclass's scrolling view and a footer label in a column padded by
 * minus one header height at top and bottom, so both labels stay hidden until the whole layout is
 * scrolled. Touches are taken over only when the subclass reports its view is at the matching
 * edge; the finger travel, halved, becomes the scroll offset and moves state from reset to pull to
 * release. Lifting past one header height calls setRefreshing, which parks the label in view and
 * notifies the listeners; the owner must call onRefreshComplete to scroll back and allow the next
 * pull.
 */
package com.brimenex.custom.pulltorefres;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a header, the refreshable view and a footer. The header and footer sit
 * outside the visible area (negative padding) and are scrolled in while the user pulls.
 * Mode: 1 pull down only, 2 pull up only, 3 both.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Called for a pull in either direction.
	 */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Modes are bit flags tested with &, so mode 3 enables both directions and mode 0 turns
	 * pulling off entirely.
	 */
	static final int MODE_PULL_DOWN = 1;
	static final int MODE_PULL_UP = 2;

	static final int STATE_RESET = 0;
	static final int STATE_PULL_TO_REFRESH = 1;
	static final int STATE_RELEASE_TO_REFRESH = 2;
	static final int STATE_REFRESHING = 3;

	/**
	 * Finger travel is divided by this, so a 120 px drag scrolls the layout 60 px.
	 */
	static final float FRICTION = 2.0f;

	private T refreshableView;
	private FrameLayout refreshableViewWrapper;
	private TextView headerView;
	private TextView footerView;
	private int headerHeight;

	private int mode = MODE_PULL_DOWN;
	/**
	 * Direction of the pull in progress, set when a drag starts; it picks the sign of the scroll
	 * and which listener method setRefreshing calls.
	 */
	private int currentMode = MODE_PULL_DOWN;
	private int state = STATE_RESET;

	/**
	 * Movement shorter than touchSlop does not start a drag; initialY is where the current pull
	 * began, and lastX and lastY hold the latest finger position.
	 */
	private int touchSlop;
	private float initialY;
	private float lastX;
	private float lastY;
	private boolean isBeingDragged;

	private OnRefreshListener<T> onRefreshListener;
	private PullToRefreshListener pullToRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, e.g. 120 px at density 2.0; it serves as the label height, the hidden
		// padding and the release threshold.
		headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		headerView = createLoadingView(context);
		addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Height 0 with weight 1 gives the wrapper all the space left after the two labels.
		addView(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		footerView = createLoadingView(context);
		addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

		// header above and footer below the visible area
		setPadding(0, -headerHeight, 0, -headerHeight);
		// Sets the reset texts on both labels before any pull.
		updateLabels();
	}

	private TextView createLoadingView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		view.setTextSize(14);
		return view;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public final T getRefreshableView() {
		return refreshableView;
	}

	final FrameLayout getRefreshableViewWrapper() {
		return refreshableViewWrapper;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void setOnRefreshListener(PullToRefreshListener listener) {
		pullToRefreshListener = listener;
	}

	/**
	 * Ends the refresh (or load) and hides the header and footer again.
	 */
	public final void onRefreshComplete() {
		state = STATE_RESET;
		isBeingDragged = false;
		scrollTo(0, 0);
		updateLabels();
	}

	/**
	 * True when some enabled direction is at its edge; checked before a drag to decide whether
	 * movement may start one.
	 */
	private boolean isReadyForPull() {
		return ((mode & MODE_PULL_DOWN) != 0 && isReadyForPullDown())
				|| ((mode & MODE_PULL_UP) != 0 && isReadyForPullUp());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// During a refresh all touches pass to the children and no new pull can start until
		// onRefreshComplete resets the state.
		if (mode == 0 || state == STATE_REFRESHING) {
			return false;
		}
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		// Once a drag is under way every further event is claimed, so the child receives no more
		// scrolling.
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastY = initialY = event.getY();
			lastX = event.getX();
			isBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfPulled(event);
			break;
		}
		// Returning true takes the rest of the gesture from the child and sends later events to
		// onTouchEvent.
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == 0 || state == STATE_REFRESHING) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastY = initialY = event.getY();
			lastX = event.getX();
			// Claiming the down event at an edge keeps the following moves coming here even when
			// no child takes touches.
			if (isReadyForPull()) {
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// a pull that starts on a view that takes no touches arrives here directly
			if (!isBeingDragged) {
				startDragIfPulled(event);
			}
			if (isBeingDragged) {
				lastY = event.getY();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				isBeingDragged = false;
				// A release past the threshold starts the refresh; a shorter pull just springs
				// back through onRefreshComplete.
				if (state == STATE_RELEASE_TO_REFRESH) {
					setRefreshing();
				} else {
					onRefreshComplete();
				}
				return true;
			}
			break;
		}
		return false;
	}

	private void startDragIfPulled(MotionEvent event) {
		float y = event.getY();
		if (!isReadyForPull()) {
			// the list still scrolls: a pull is measured from where it stops
			lastY = y;
			lastX = event.getX();
			return;
		}
		// dy counts from the last position seen, which is updated while the list can still scroll,
		// so a list that reaches its edge mid-gesture only needs a fresh slop of travel.
		float dy = y - lastY;
		float dx = event.getX() - lastX;
		// The move must pass the slop and be mostly vertical: with slop 16, dy 20 and dx 5 starts
		// a drag, while dy 20 and dx 25 does not.
		if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
			if ((mode & MODE_PULL_DOWN) != 0 && dy >= 1f && isReadyForPullDown()) {
				// Restarting from here makes the label begin fully hidden instead of jumping by
				// the slop distance.
				lastY = initialY = y;
				isBeingDragged = true;
				currentMode = MODE_PULL_DOWN;
			} else if ((mode & MODE_PULL_UP) != 0 && dy <= -1f && isReadyForPullUp()) {
				lastY = initialY = y;
				isBeingDragged = true;
				currentMode = MODE_PULL_UP;
			}
		}
	}

	private void pullEvent() {
		int scroll;
		if (currentMode == MODE_PULL_UP) {
			// Pulling up gives a positive scroll, e.g. 200 px above the start gives 100 and shows
			// the footer; moving back past the start clamps to 0.
			scroll = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
		} else {
			// Pulling down gives a negative scroll, e.g. 200 px below the start gives -100 and
			// reveals the header.
			scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
		}
		scrollTo(0, scroll);
		// With headerHeight 120, a scroll of -100 is still pull-to-refresh, and -120 or beyond
		// becomes release-to-refresh.
		int newState = Math.abs(scroll) >= headerHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH;
		if (scroll == 0) {
			newState = STATE_RESET;
		}
		// Labels are rewritten only when the state changes, not on every move.
		if (newState != state) {
			state = newState;
			updateLabels();
		}
	}

	private void setRefreshing() {
		state = STATE_REFRESHING;
		// Parks the layout exactly one label height out so the whole header or footer stays
		// visible during the refresh.
		scrollTo(0, currentMode == MODE_PULL_UP ? headerHeight : -headerHeight);
		updateLabels();
		// Both listeners may be set: the two-way one gets onLoadMore or onRefresh by direction,
		// while the single one below is called for either direction.
		if (pullToRefreshListener != null) {
			if (currentMode == MODE_PULL_UP) {
				pullToRefreshListener.onLoadMore();
			} else {
				pullToRefreshListener.onRefresh();
			}
		}
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private void updateLabels() {
		switch (state) {
		case STATE_RELEASE_TO_REFRESH:
			headerView.setText("松开立即刷新");
			footerView.setText("松开立即加载");
			break;
		case STATE_REFRESHING:
			headerView.setText("正在刷新...");
			footerView.setText("正在加载...");
			break;
		default:
			headerView.setText("下拉刷新");
			footerView.setText("上拉加载更多");
			break;
		}
	}
}
