/*
 * Declares a project id and name in private fields, with no getters or setters.
 */
package com.brimenex.model;

public class SiteNameModel extends BaseModel{
	
	private String projectID;
	private String projectName;

}
