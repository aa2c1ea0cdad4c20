/*
 * Serializable base for the app's model classes, with a fixed serialVersionUID.
 */
package com.brimenex.model;

import java.io.Serializable;

public class BaseModel implements Serializable{

    public static final long serialVersionUID = 1L;
    public BaseModel(){}
}
