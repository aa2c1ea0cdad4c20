/*
 * Data holder for a show project: its id, name, description, banner and poster image addresses,
 * ticket count and lowest and highest price. Each field has a plain getter and setter with no
 * checks, and a field that was never set reads back as null. Counts and prices are kept as
 * strings, so any numeric use needs parsing first. Nothing ties the low and high prices together,
 * so the object does not enforce that the low price is not above the high price.
 */
package com.brimenex.model;

/**
 * 场次信息实体类
 *
 */
public class PerformInfoModel extends BaseModel {
    private String project_horizontal_image; // 项目横幅图片地址
    private String project_id; //  项目id
    private String project_name; // 项目名称
    private String project_vertical_image; // 项目图片地址
    private String project_desc;//"话剧解释"
    /**
     * Text, not a number, so code that compares counts must parse it first; "9" sorts after "10"
     * as a string.
     */
    private String ticket_nums;//"门票数量"
    /**
     * Both price bounds are strings, so string order can disagree with numeric order: "100"
     * compares below "20". Parse both before checking a range or showing "low–high".
     */
    private String low_price;//"最低价"
    private String high_price;//"最高价"


    /**
     * 最低价
     * @return
     */
    public String getLow_price() {
        return low_price;
    }

    /**
     * 最低价
     * @param low_price
     */
    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }
    /**
     * 最高价
     * @return
     */
    public String getHigh_price() {
        return high_price;
    }
    /**
     * 最高价
     * @param high_price
     */
    public void setHigh_price(String high_price) {
        this.high_price = high_price;
    }

    /**
     * 项目描述
     * @return
     */
    public String getProject_desc() {
        return project_desc;
    }

    /**
     * 项目描述
     * @param project_desc
     */
    public void setProject_desc(String project_desc) {
        this.project_desc = project_desc;
    }

    /**
     * 门票数量
     * @return
     */
    public String getTicket_nums() {
        return ticket_nums;
    }

    /**
     * 门票数量
     * @param ticket_nums
     */
    public void setTicket_nums(String ticket_nums) {
        this.ticket_nums = ticket_nums;
    }

    /**
     * Horizontal image address, as opposed to the vertical one below; both are returned exactly as
     * stored.
     */
    public String getProject_horizontal_image() {
        return project_horizontal_image;
    }

    public void setProject_horizontal_image(String project_horizontal_image) {
        this.project_horizontal_image = project_horizontal_image;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_vertical_image() {
        return project_vertical_image;
    }

    public void setProject_vertical_image(String project_vertical_image) {
        this.project_vertical_image = project_vertical_image;
    }


}
