/*
 * Data holder for one show on the home page: its id, title, thumbnail, two poster images, venue,
 * show type, show time and ticket counts. Each field has a plain getter and setter with no checks.
 * The two counts are ints that start at 0, and every other field starts as null. Nothing keeps the
 * free count at or below the total, so a caller that shows "free/total" must check that itself.
 */
package com.brimenex.model;

/**
 * 首页表演类Model
 *
 */
public class ShowModel extends BaseModel{
	
	/**
	 * Serialization version fixed at 1; change it whenever the field layout changes in a way that
	 * breaks old serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	
	private String thumb;

	private String title;
	
	private String id; // 主键ID

	private String venueId; // 场馆ID

	private String venueName; // 场馆名称

	private String showTypeId; // 剧种ID

	private String showTypeName; // 剧种名称

	/**
	 * Show time is kept as text, so ordering shows by time means parsing it or relying on a fixed
	 * string format.
	 */
	private String pubtime;// 演出时间

	/**
	 * Primitive int, so a show with no data reads as 0 free tickets rather than "unknown".
	 */
	private int ticketFreeNum; // 可订票数

	/**
	 * Also defaults to 0, so a ratio such as free divided by total must guard against dividing by
	 * zero.
	 */
	private int ticketTotalNum; // 票总数
	
	/**
	 * Named in snake case, unlike the camelCase fields around it; any lookup by field name must
	 * use this exact spelling.
	 */
	private String horizontal_image;
	
	
	private String vertical_image;

	/**
	 * Returns the static constant, the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getHorizontal_image() {
		return horizontal_image;
	}

	public String getId() {
		return id;
	}

	public String getPubtime() {
		return pubtime;
	}

	public String getShowTypeId() {
		return showTypeId;
	}

	public String getShowTypeName() {
		return showTypeName;
	}

	public String getThumb() {
		return thumb;
	}

	public int getTicketFreeNum() {
		return ticketFreeNum;
	}

	public int getTicketTotalNum() {
		return ticketTotalNum;
	}

	public String getTitle() {
		return title;
	}

	public String getVenueId() {
		return venueId;
	}

	public String getVenueName() {
		return venueName;
	}

	/**
	 * 竖幅海报
	 * @return
	 */
	public String getVertical_image() {
		return vertical_image;
	}

	public void setHorizontal_image(String horizontal_image) {
		this.horizontal_image = horizontal_image;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public void setShowTypeId(String showTypeId) {
		this.showTypeId = showTypeId;
	}

	public void setShowTypeName(String showTypeName) {
		this.showTypeName = showTypeName;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTicketFreeNum(int ticketFreeNum) {
		this.ticketFreeNum = ticketFreeNum;
	}

	public void setTicketTotalNum(int ticketTotalNum) {
		this.ticketTotalNum = ticketTotalNum;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	/**
	 * 竖幅海报
	 * @param vertical_image
	 */
	public void setVertical_image(String vertical_image) {
		this.vertical_image = vertical_image;
	}

}
