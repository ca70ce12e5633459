/*
 * Holds a grid cell's two image views and is stored as the cell's tag.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.widget.ImageView;

final class PhotoViewHolder {
    ImageView thumbnail;
    ImageView selectedMark;
}
