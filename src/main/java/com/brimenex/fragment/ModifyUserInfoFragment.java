/*
 * Shows the current user's avatar, nickname and phone, links to the nickname, phone, password and
 * identity screens, and lets the user replace the avatar. The avatar flow is a chain of activity
 * results: a popup offers the camera (request 2) or the gallery (request 1), each result goes to
 * the system crop screen (request 3), and the cropped image is decoded, JPEG-encoded, shown and
 * uploaded. The camera output and the crop input share one file, seller_head.jpg on external
 * storage. User data comes from MyApplication.currentUser, and initViews runs again in onResume so
 * the labels reflect edits made on the other screens.
 */
package com.brimenex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.IdentityCardActivity;
import com.brimenex.activity.ModifyNicknameActivity;
import com.brimenex.activity.ModifyPwdActivity;
import com.brimenex.activity.ModifyTelActivity;
import com.brimenex.activity.ModifyUserInfoActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ModifyUserInfoFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Created on the first showPhotoPopup call and reused afterwards; onActivityResult and the
	 * cancel button dismiss it.
	 */
	public PopupWindow popupWindow;
	ModifyUserInfoActivity activity;
	private LinearLayout identityLayout;
	/**
	 * Inflated in initViews; its three buttons send clicks to this fragment's onClick.
	 */
	private View popupView;
	/**
	 * Holds the JPEG bytes built in onActivityResult, the same array that is passed to uploadHead.
	 */
	private byte[] headBytes;//头像字节数组
	private ImageView headImageView;//头像
	
	private Uri imageUri;//相片URI
	String imagePath;//相片路径
	
	private DisplayImageOptions options;//头像配置
	/**
	 * Passed to the displayImage call in loadUserImage.
	 */
	private ImageLoadingListener animateFirstListener=new ImageFadeInListener();//ImageLoader监听器
		
	/**
	 * 获取相片路径
	 * @param intent
	 * @return imagePath
	 */
	@SuppressWarnings("deprecation")
	private String getImagePath(Intent intent)
	{
		Bitmap theLarge;
		// getData() is set when the crop returned a URI; when it is null, the cropped bitmap comes
		// back in the "data" extra instead, which matches the return-data true branch in
		// cropImage.
		Uri theUri=intent.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		if (theUri == null)
		{
			Bundle extras = intent.getExtras();
			if (extras!= null)
			{
				theLarge = (Bitmap) extras.get("data");
				// The bitmap is stored in the media store and the returned content URI string is
				// parsed, so both branches end with a URI that the query below can read.
				theUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), theLarge,null, null));
			}
		}
		// Queries the DATA column for that URI and reads the first row to get a file path for
		// BitmapFactory.
		Cursor cursor = activity.managedQuery(theUri, filePathColumn, null, null,null);
		int column_index=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String imagePath = cursor.getString(column_index);
		Log.i("devtag","theLarge"+imagePath);
		return imagePath;
	}
	
	/**
	 * Called from onCreate, which runs before onCreateView, so the display options exist when
	 * initViews calls loadUserImage.
	 */
	private void init()
	{
		/**
		 * 初始化ImageLoader配置
		 */
		buildDisplayOptions();
	}
	
	private void initViews(View view)
	{
		ImageView backButton=(ImageView)view.findViewById(R.id.title_left_btn);
		backButton.setImageResource(R.drawable.ic_back);
		backButton.setOnClickListener(this);
		
		View submitButton=view.findViewById(R.id.title_right_view);
		submitButton.setVisibility(View.INVISIBLE);
		
		TextView titleView=(TextView)view.findViewById(R.id.title_content_view);
		titleView.setText("编辑");
		
		headImageView=(ImageView)view.findViewById(R.id.user_headimageview);//头像
		headImageView.setOnClickListener(this);
		
		LinearLayout nicknameLayout=(LinearLayout)view.findViewById(R.id.user_nickname_layout);//点击进入修改昵称界面
		nicknameLayout.setOnClickListener(this);
		
		LinearLayout telLayout=(LinearLayout)view.findViewById(R.id.user_tel_layout);//点击进入修改手机号界面
		telLayout.setOnClickListener(this);
		
		TextView changePwdView=(TextView)view.findViewById(R.id.user_change_paypwd);//点击进入修改密码界面
		changePwdView.setOnClickListener(this);
		
		identityLayout=(LinearLayout)view.findViewById(R.id.user_identity_tip);
		TextView identityView=(TextView) view.findViewById(R.id.user_identity_btn);
		// The flags are strings compared with "true".equals, so a null value counts as false; the
		// identity tip shows only for a non-operator whose identity status is not "true".
		if(MyApplication.currentUser!=null&&"true".equals(MyApplication.currentUser.getIs_operator()))
		{
			identityLayout.setVisibility(View.GONE);
		}else
		{
			if("true".equals(MyApplication.currentUser.getUser_identity_status()))
			{
				identityLayout.setVisibility(View.GONE);
			}else
			{
				identityLayout.setVisibility(View.VISIBLE);
				identityView.setOnClickListener(this);
			}
		}
		
		TextView nicknameView=(TextView)view.findViewById(R.id.user_nickname);
		nicknameView.setText(MyApplication.getInstance().currentUser.getUser_nickname());
		TextView telView=(TextView)view.findViewById(R.id.user_tel);
		telView.setText(MyApplication.getInstance().currentUser.getUser_mobile());
		
		// Uses the activity's inflater with no parent, since this view goes into a PopupWindow
		// rather than the fragment layout.
		popupView=activity.inflater.inflate(R.layout.popup_photo_layout, null);
		Button takephotoBtn=(Button)popupView.findViewById(R.id.photo_take_photo_button);
		takephotoBtn.setOnClickListener(this);
		Button selectPhotoBtn=(Button)popupView.findViewById(R.id.photo_select_photo_button);
		selectPhotoBtn.setOnClickListener(this);
		Button cancelBtn=(Button)popupView.findViewById(R.id.photo_cancel_button);
		cancelBtn.setOnClickListener(this);
		
		// Runs after headImageView is found; the options it uses were built by init() in onCreate.
		loadUserImage();
	}
	
	/**
	 * 上传头像
	 * @param headBytes 头像字节数组
	 */
	private void uploadHead(byte[] headBytes)
	{
		ModifyUserInfoCallback callBack=new ModifyUserInfoCallback(this);
		// Request id 2001 sends the raw JPEG bytes; the image view has already been updated
		// locally before this call.
		ApiManager.getInstance().requestContext.sender.requestBinary(2001, true, callBack,headBytes);
	}
	
	private byte[] compressBitmap(Bitmap bmp)
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		// Quality 100 keeps full JPEG quality; the input is the bitmap decoded from the crop,
		// whose output size cropImage requests as 320x320.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}
	
	private void loadUserImage()
	{
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().currentUser.getUser_image(),headImageView,options,animateFirstListener);//加载头像
	}
	
	/**
	 * 显示头像的菜单
	 * @param view
	 */
	private void showPhotoPopup(View view)
	{
		if(popupWindow==null)
		{
			// MATCH_PARENT in both directions lets the popup cover the whole window, with its
			// content laid out by popup_photo_layout.
			popupWindow=new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 0x55000000 is an ARGB value: black with alpha 0x55 (85 of 255), giving a translucent
		// backdrop behind the menu.
		ColorDrawable cd=new ColorDrawable(0x55000000);
		popupWindow.setBackgroundDrawable(cd);
		// Anchored to the view passed in, which onClick takes from the activity's container_rl.
		popupWindow.showAtLocation(view,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
	}
	
	/** 
	 * 选项 
	 */
	private void buildDisplayOptions()
	{   
		options=new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.seller_persion_headimg)
			.showImageOnFail(R.drawable.seller_persion_headimg)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
	}
	
	/**
	 * 对相片进行裁切
	 * @param uri 相片路径
	 */
	public void cropImage(Uri uri)//裁剪图片方法实现
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect ratio and a 320x320 output give a square avatar.
		intent.putExtra("aspectX", 1);// 输出图片的比例
		intent.putExtra("aspectY", 1);//
		intent.putExtra("outputX", 320);// 输出图片的大小
		intent.putExtra("outputY", 320);
		
		String phoneModel;
		// Only the first two characters of the device model decide the branch below.
		phoneModel=Build.MODEL.substring(0,2);
		LogUtil.log(phoneModel);
		// For models starting with SM or GT, the crop returns the bitmap in the result extras;
		// other models return a URI, and getImagePath handles both.
		if(phoneModel.equals("SM")||phoneModel.equals("GT"))
		{
			intent.putExtra("return-data", true);//三星机型直接返回数据
		}else
		{
			intent.putExtra("return-data", false);
		}
		// Request code 3 is handled by the crop case in onActivityResult.
		startActivityForResult(intent, 3);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap=null;
		BitmapFactory.Options factory=null;
		// Rebuilt on every result so it points to the same seller_head.jpg file that the camera
		// intent wrote to in onClick.
		imageUri=Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "seller_head.jpg"));
		switch (requestCode)
		{
			case 1://本地相册
			{
				if(resultCode == Activity.RESULT_OK)
				{
					// Gallery result: the URI of the picked image goes straight to the crop
					// screen.
					cropImage(data.getData());//返回的筛选之后的图片
				}
				break;
			}
			case 2://相机拍照
			{
				if (resultCode == Activity.RESULT_OK)
				{
					// Camera result: because EXTRA_OUTPUT was set, the picture is in the file, so
					// imageUri is cropped rather than anything from data.
					cropImage(imageUri);
				}
				break;
			}
			case 3://裁剪图片
			{
				if (resultCode == Activity.RESULT_OK)
				{
					imagePath=getImagePath(data);
					factory=new BitmapFactory.Options();
					factory.inSampleSize=1;
					// The decoded bitmap feeds, in order, the JPEG bytes, the on-screen preview
					// and the upload.
					bitmap=BitmapFactory.decodeFile(imagePath);
					headBytes=compressBitmap(bitmap);
					headImageView.setImageBitmap(bitmap);
					uploadHead(headBytes);
				}
				break;
			}
		}
		// Runs for every request code and result, including cancelled ones, so the photo menu
		// closes once the flow returns here.
		popupWindow.dismiss();
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent=new Intent();
		// Fetched on every click but used only in the avatar case, to hide the keyboard before the
		// popup appears.
		InputMethodManager imm=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId())
		{
			case R.id.title_left_btn:
			{
				activity.finish();
				activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
				break;
			}	
			case R.id.user_headimageview://头像
			{
				imm.hideSoftInputFromWindow(v.getWindowToken(),0);
				showPhotoPopup(activity.findViewById(R.id.container_rl));
				break;
			}case R.id.user_nickname_layout://修改昵称
			{
				// The four navigation cases only start another screen; their changes appear here
				// because onResume runs initViews again.
				intent.setClass(activity,ModifyNicknameActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.user_tel_layout://修改手机号
			{
				intent.setClass(activity,ModifyTelActivity.class);
				startActivity(intent);
				break;
			}case R.id.user_change_paypwd://修改密码
			{
				intent.setClass(activity,ModifyPwdActivity.class);
				startActivity(intent);
				break;
			}case R.id.user_identity_btn://实名认证
			{
				intent.setClass(activity,IdentityCardActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.photo_take_photo_button://拍照按钮
			{
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write to seller_head.jpg, the same file that
				// onActivityResult rebuilds as imageUri.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"seller_head.jpg")));
				startActivityForResult(openCameraIntent,2);
				break;
			}
			case R.id.photo_select_photo_button://选照片按钮
			{
				Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, null);
				// Picks from images in external media; the chosen URI arrives under request code
				// 1.
				pickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
				startActivityForResult(pickPhotoIntent,1);
				break;
			}
			case R.id.photo_cancel_button://取消按钮
			{
				// Only the cancel button closes the menu from here; the other two buttons leave it
				// to onActivityResult.
				popupWindow.dismiss();
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Cast to ModifyUserInfoActivity because initViews reads that activity's inflater field.
		activity=(ModifyUserInfoActivity)getActivity();
		activity.overridePendingTransition(R.anim.open_leave_animtion, R.anim.open_enter_animtion);
		init();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		rootView=inflater.inflate(R.layout.fragment_modify_userinfo, container,false);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		// Re-runs the whole view setup so the nickname, phone, identity tip and avatar reflect
		// currentUser after returning from another screen; rootView is set by onCreateView, which
		// runs before onResume.
		initViews(rootView);
		super.onResume();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onViewCreated(View view,Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
}
