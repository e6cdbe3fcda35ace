/*
 * Shows the wallet_list layout as a fragment that loads no data and sets no listeners of its own.
 */
package co.seldezo.careercenter.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.seldezo.careercenter.R;

public class CommissionsTransaction extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view= inflater.inflate(R.layout.wallet_list, container,false);
        return view;
    }
}
