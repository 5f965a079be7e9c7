/*
 * Bottom sheet that lists one URL tile per entry of Values.backgroundUrls and passes the chosen
 * tile to an outside listener. The sheet is the adapter's listener, so a tap reaches
 * onTileSelected here, which forwards the tile and then closes the sheet. The list is built in
 * onActivityCreated, after onCreateView has inflated the binding that the adapter is attached to.
 */
package com.garmevan.jwreport.utils.tiles;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseBottomSheetFragment;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.databinding.FragmentPanoramaPickerSheetBinding;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.UrlTile;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to control the tile panorama image picker.
 *
 * Use this fragment using {@link TilePanoramaPickerSheet#newInstance()}.
 */
public class TilePanoramaPickerSheet extends BaseBottomSheetFragment implements OnTileSelectedListener {
    private FragmentPanoramaPickerSheetBinding binding;

    private OnTileSelectedListener listener;

    public static TilePanoramaPickerSheet newInstance() {
        return new TilePanoramaPickerSheet();
    }

    private void setupTileList() {
        TilePanoramaPickerAdapter adapter = new TilePanoramaPickerAdapter(this, buildUrlTiles());
        binding.pickerList.setAdapter(adapter);
    }

    private List<BaseTile> buildUrlTiles() {
        // Tiles keep the order of Values.backgroundUrls, so position n in the list shows the n-th
        // URL.
        List<BaseTile> tiles = new ArrayList<>();
        for(String backgroundUrl : Values.backgroundUrls){
            tiles.add(new UrlTile(backgroundUrl));
        }
        return tiles;
    }

    /**
     * Kept only in this field and not in the arguments, so a new instance of the sheet starts
     * without a listener until this is called again.
     */
    public void setOnTileSelectedListener(OnTileSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTileList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_panorama_picker_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list's reference to the adapter, which holds this sheet as its listener.
        binding.pickerList.setAdapter(null);
    }

    @Override
    public void onTileSelected(BaseTile tile) {
        // With no listener the tap is only logged, and the sheet stays open because dismiss is
        // never reached.
        if(listener == null) {
            Logger.logWarning(TilePanoramaPickerSheet.class.getSimpleName(),
                "onTileSelected. Listener is invalid");
            return;
        }

        listener.onTileSelected(tile);
        dismiss();
    }
}
