/*
 * Callback that receives the tapped view and its position.
 */
package com.lansaVo.wowApplication.interfaces;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View v, int position);
}
