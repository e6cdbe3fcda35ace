/*
 * Returns a newly inflated layout for the page each time onCreateView runs, with no data bound and
 * no listeners set.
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

/**
 * Wallet page that only inflates the wallet_list layout, like PaidTransaction.
 */
public class AllTransaction extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.wallet_list, container, false);
        return v;
    }
}
