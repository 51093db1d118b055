/*
 * First list screen: shows the languages from the shared repository and, when one is tapped,
 * starts CategoryActivity with its id as "languageId". setup binds views, wires the more icon,
 * then builds the list, the popup menu and the exit dialog in that order, since the later steps
 * use views and data that bindViews finds. Back presses go to the exit dialog instead of closing
 * the screen, and the more icon opens a menu for sharing, rating and the privacy page through
 * ShareHelper. onCreate then adds a banner and an interstitial that is shown once loaded, and
 * onDestroy releases both.
 */
package com.dorraro.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lumf.killerattitudestatus.R;
import com.dorraro.MyApp;
import com.dorraro.adapter.HomeListAdapter;
import com.dorraro.listener.OnItemClickListener;
import com.dorraro.model.Language;
import com.dorraro.util.ShareHelper;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    private d.b.a.e.a scrollListener;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;
    private TextView toolbarTitle;

    /**
     * Built once by createExitDialog and reused on every back press; it must exist before the
     * first back press, which is why setup creates it.
     */
    private AlertDialog exitDialog;

    /**
     * Same list the adapter shows, so openCategory can turn a clicked position into a language id.
     */
    private ArrayList<Language> languages;
    private ImageView backIcon, moreIcon;
    private PopupMenu popupMenu;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    private void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.exit_dialog_title));
        builder.setMessage(getString(R.string.exit_dialog_msg));
        // Cancelable, so pressing back while the dialog is open just closes it and leaves the
        // screen in place.
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.sure_take_there), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareHelper.rateApp(HomeActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This button is how the back flow leaves the screen, since onBackPressed below
                // never calls the default handler.
                finish();
            }
        });
        exitDialog = builder.create();
    }

    private void setup() {
        bindViews();
        setListeners();
        setupList();
        setupPopupMenu();
        createExitDialog();
    }

    private void bindViews() {
        // prepare runs before the first getLanguages call, so the repository is readied before it
        // is read.
        MyApp.repository.prepare();
        languages = MyApp.repository.getLanguages();
        recyclerView = findViewById(R.id.rv_home);
        backIcon = findViewById(R.id.iv_back_CT);
        moreIcon = findViewById(R.id.iv_more_CT);
        toolbarTitle = findViewById(R.id.tv_toolbar_title_CT);
        // Hides the back icon and shows the more icon on the toolbar whose ids the other screens
        // share.
        backIcon.setVisibility(View.GONE);
        moreIcon.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getResources().getString(R.string.language));

        listener = this;
    }

    private void setListeners() {
        moreIcon.setOnClickListener(this);
    }

    /**
     * Position 0 maps to languages.get(0); its id goes out as "languageId", the key
     * CategoryActivity reads.
     */
    private void openCategory(int position) {
        int langId = languages.get(position).getId();
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("languageId", langId);
        startActivity(intent);
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The three-argument constructor with true puts the adapter in language mode, which binds
        // names only.
        recyclerView.setAdapter(new HomeListAdapter(languages, listener, true));
        scrollListener = new d.b.a.e.a();
        recyclerView.setOnScrollListener(scrollListener);
        scrollListener.e(new d.b.a.d.a());
    }

    private void setupPopupMenu() {
        // Anchored to the more icon so the menu opens beside it.
        popupMenu = new PopupMenu(this, moreIcon);
        popupMenu.getMenuInflater().inflate(R.menu.menu_home, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_share_app:
                        // Builds the store link from this app's package name at run time.
                        String appPlayStore = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        ShareHelper.shareText(HomeActivity.this, appPlayStore);
                        break;
                    case R.id.menu_rate_app:
                        ShareHelper.rateApp(HomeActivity.this);
                        break;
                    case R.id.menu_privacy_policy:
                        ShareHelper.openUrl(HomeActivity.this, "http://policy.example/app-policy.html");
                        break;
                }
                // Reports every click as handled, including ids not matched above.
                return true;
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        openCategory(position);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never finishes the activity by itself.
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more_CT:
                popupMenu.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setup();

        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("===main", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("===main", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("===main", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("===main", "Interstitial ad is loaded and ready to be displayed!");
                // Shows the interstitial as soon as it loads, over the language list.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("===main", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("===main", "Interstitial ad impression logged!");
            }
        };

        // Asynchronous load; results arrive through the listener above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // Each ad is destroyed only if it was created, before the activity's own teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
