/*
 * Backs a RecyclerView of frame pictures. Each view holder is a bare ImageView sized from the
 * static MainActivity.screenWidth. Binding only swaps that ImageView's drawable for the id at that
 * position, so the adapter keeps no state beyond the context and the id array.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.republicdayphotoframes.MainActivity;

/**
 * One square cell per drawable id, in the array's order. Each cell is half of
 * MainActivity.screenWidth wide, so two fill a row.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int[] frameIds;

    public PhotoGridAdapter(Context localContext, int[] ids) {
        context = localContext;
        frameIds = ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Integer division, so a 1081-pixel-wide screen gives 540-pixel squares; the width is read
        // each time a holder is made, not when it is bound.
        int size = MainActivity.screenWidth / 2;
        ImageView picturesView = new ImageView(context);
        picturesView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        picturesView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picturesView.setPadding(8, 8, 8, 8);
        return new RecyclerView.ViewHolder(picturesView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(frameIds[position]);
    }

    @Override
    public int getItemCount() {
        return frameIds.length;
    }
}
