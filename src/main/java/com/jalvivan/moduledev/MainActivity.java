/*
 * Hosts three tabs in one container and switches between them with fragment transactions, creating
 * each tab's fragment on its first selection and hiding the others. On start it selects tab 0,
 * then shows the privacy dialog unless consent is already stored. Agreeing stores the consent and
 * starts the third-party SDKs. Disagreeing closes the activity.
 */
package com.jalvivan.moduledev;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.constants.ConfigConstants;
import com.jalvivan.libbasecoreui.dialog.PrivacyDialogFragment;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.module_home.fragment.FlashlightFragment;
import com.jalvivan.module_home.fragment.HomePageV2Fragment;
import com.jalvivan.module_home.fragment.MinePageFragment;

/**
 * The launcher: asks for privacy consent on the first launch, then hosts the home, more and mine
 * tabs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * One slot per tab in button order: 0 HomePageV2Fragment, 1 FlashlightFragment, 2
     * MinePageFragment. A slot stays null until that tab is first selected.
     */
    private final Fragment[] tabs = new Fragment[3];
    private TextView[] tabViews;
    /**
     * -1 means no tab is shown yet, so the first select has nothing to hide or recolour.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_more), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabViews.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the changing loop variable
            // i.
            int index = i;
            tabViews[i].setOnClickListener(v -> select(index));
        }
        select(0);
        // The flag defaults to false, so the dialog appears on every launch until the user agrees.
        if (!MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            PrivacyDialogFragment dialog = new PrivacyDialogFragment();
            dialog.setOnPrivacyListener(new PrivacyDialogFragment.OnPrivacyListener() {
                @Override
                public void onAgree() {
                    MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
                    // The SDKs start only after consent. On later launches this call does not
                    // happen here.
                    BaseApplication.getApplication().initThirdSdk();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    private void select(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // The hidden tab is capped at STARTED, so it gets onPause while hidden. Showing it
            // again lifts the cap back to RESUMED.
            transaction.hide(tabs[current]).setMaxLifecycle(tabs[current], Lifecycle.State.STARTED);
            tabViews[current].setTextColor(getResources().getColor(R.color.white_99));
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomePageV2Fragment() : index == 1 ? new FlashlightFragment() : new MinePageFragment();
            // A new fragment is added already visible, with no lifecycle cap.
            transaction.add(R.id.fl_container, tabs[index]);
        } else {
            transaction.show(tabs[index]).setMaxLifecycle(tabs[index], Lifecycle.State.RESUMED);
        }
        // Committing synchronously means the fragment is attached before the colours change and
        // current is updated.
        transaction.commitNow();
        tabViews[index].setTextColor(getResources().getColor(R.color.theme_color));
        current = index;
    }
}
