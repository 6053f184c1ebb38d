package com.lansaVo.wowApplication.pojo;

/**
 * Paging block of a list answer. The app reads none of its keys.
 */
public class Pagination {

}
