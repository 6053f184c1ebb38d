/*
 * Declares no fields, so Gson handles it as an empty object.
 */
package com.lansaVo.wowApplication.pojo;

public class KanoonLoginModel {

}
