/*
 * Shows the campaign list screen. It sets the title, wires the close button to finish the
 * activity, and places a CampaignFragment in the fragment container.
 */
package com.mitetix.nstation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ib.IdRes;
import ib.LayoutRes;
import ib.StringRes;

import campaign.view.CampaignFragment;

public class NStationActivity extends AppCompatActivity {

 	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.n_station_list);

        TextView title = findViewById(IdRes.titleText);
        title.setText(StringRes.nstationTitle);
        findViewById(IdRes.close).setOnClickListener(this::onCloseClick);

		CampaignFragment fragment = new CampaignFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes any fragment already in the container, so after the commit runs the
		// container holds only this new list fragment.
		transaction.replace(IdRes.fragment_container, fragment);
		transaction.commit();
	}

    private void onCloseClick(View view) {
        finish();
    }
}
