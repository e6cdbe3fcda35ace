/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps.MapFragment), whose host,
 * the Play services app, is missing here. Own code from its callers (UpdateCandidate,
 * UpdateEmployer, which put it in their layouts and call getMapAsync): an android.app.Fragment
 * whose view is the stand-in GoogleMap's view; getMapAsync calls back on the main thread with
 * that map, as the real one does once the map is ready.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private GoogleMap map;

    private GoogleMap map() {
        if (map == null) map = new GoogleMap(getActivity());
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = map().view;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map());
            }
        });
    }
}
