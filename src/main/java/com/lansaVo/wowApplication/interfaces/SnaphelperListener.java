/*
 * Callback that receives a single item position through pos.
 */
package com.lansaVo.wowApplication.interfaces;

public interface SnaphelperListener {
    void pos(int position);
}
