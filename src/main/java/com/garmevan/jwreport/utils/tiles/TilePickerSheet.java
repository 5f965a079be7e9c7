/*
 * Bottom sheet that offers a grid of tiles: camera, gallery, an optional remove tile, then
 * thumbnails of recent images found through MediaStore. The chosen tile goes to a registered
 * listener and the sheet closes. newInstance stores the remove flag in the fragment arguments.
 * onActivityCreated reads it back into showRemove and only then builds the list, because
 * buildTiles reads that field. The sheet itself is the adapter's listener, so every tap passes
 * through onTileSelected here.
 */
package com.garmevan.jwreport.utils.tiles;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseBottomSheetFragment;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.databinding.FragmentPickerSheetBinding;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.CameraTile;
import com.garmevan.jwreport.utils.tiles.entities.GalleryTile;
import com.garmevan.jwreport.utils.tiles.entities.ImageTile;
import com.garmevan.jwreport.utils.tiles.entities.RemoveTile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to control the tile image picker.
 * Use this fragment using {@link TilePickerSheet#newInstance(boolean)}.
 */
public class TilePickerSheet extends BaseBottomSheetFragment implements OnTileSelectedListener {
    /**
     * Argument key under which newInstance stores whether the remove tile is shown.
     */
    public static final String EXTRA_SHOW_REMOVE = "com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_REMOVE";
    private boolean showRemove;
    private FragmentPickerSheetBinding binding;

    private OnTileSelectedListener listener;

    public static TilePickerSheet newInstance(boolean showRemove){
        TilePickerSheet sheet = new TilePickerSheet();

        // A capacity of one matches the single flag stored in these arguments.
        Bundle args = new Bundle(1);
        args.putBoolean(EXTRA_SHOW_REMOVE, showRemove);
        sheet.setArguments(args);

        return sheet;
    }

    private void setupTileList() {
        TilePickerAdapter adapter = new TilePickerAdapter(this, buildTiles());
        binding.gridRecycler.setAdapter(adapter);
    }

    private List<BaseTile> buildTiles() {
        List<BaseTile> tiles = new ArrayList<>();
        // The fixed tiles come first, so the camera is always position 0 and the gallery position
        // 1. The remove tile, when shown, sits at position 2 ahead of the images.
        tiles.add(new CameraTile());
        tiles.add(new GalleryTile());
        if(showRemove){
            tiles.add(new RemoveTile());
        }

        // Column order matters: the loop reads the file path with getString(1), which is the DATA
        // column in this projection.
        final String[] projection = new String[]
                {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.DATE_TAKEN,
                        MediaStore.Images.ImageColumns.MIME_TYPE
                };
        // Sorting by DATE_TAKEN descending puts the newest images first. No selection is passed,
        // so every external image row is a candidate.
        final Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if(cursor != null) {
            // Looks at most at the 30 most recent images
            int counter = 0;
            try {
                // The counter grows for every row read, including skipped ones, so at most 30 rows
                // are examined. For example, if 4 of the 30 newest rows point at deleted files, 26
                // image tiles are added.
                while(cursor.moveToNext() && counter < 30){
                    final String path = cursor.getString(1);
                    // A row without a file path is skipped like a missing file.
                    if(path != null && new File(path).exists()) {
                        tiles.add(new ImageTile(path));
                    }
                    counter++;
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        }

        return tiles;
    }

    public void setOnTileSelectedListener(OnTileSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if(arguments != null && arguments.containsKey(EXTRA_SHOW_REMOVE)) {
            // Absent arguments or a missing key leave showRemove at its default of false.
            showRemove = arguments.getBoolean(EXTRA_SHOW_REMOVE, false);
        }

        setupTileList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picker_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.gridRecycler.setAdapter(null);
    }

    @Override
    public void onTileSelected(BaseTile tile) {
        if(listener == null) {
            Logger.logWarning(TilePickerSheet.class.getSimpleName(),
                              "onTileSelected. Listener is invalid");
            return;
        }

        listener.onTileSelected(tile);
        // The sheet is dismissed only after the listener has handled the tile.
        dismiss();
    }
}
