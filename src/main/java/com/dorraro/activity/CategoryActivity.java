/*
 * Lists the categories of one language, chosen by the "languageId" extra, reading them from the
 * repository held in MyApp and showing them through HomeListAdapter; tapping a row starts
 * StatusActivity with that category's id as "cateId". onCreate runs setup first, which binds
 * views, then reads the intent and builds the list, then wires the back icon, so the list's views
 * exist before it is filled. After that it adds a banner ad and requests an interstitial that
 * shows itself as soon as it loads, and onDestroy releases both ads.
 */
package com.dorraro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorraro.model.Category;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    private d.b.a.e.a scrollListener;
    /**
     * Points at this activity; bindViews sets it before readIntent builds the adapter, which
     * receives it to report row taps back to onItemClick.
     */
    private OnItemClickListener listener;
    private RecyclerView recyclerView;
    private TextView toolbarTitle;
    /**
     * Same list handed to the adapter, so a clicked adapter position indexes it directly in
     * openStatus; it stays null if no intent was read.
     */
    private ArrayList<Category> categories;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    private void loadCategories(int languageId) {
        categories = MyApp.repository.getCategories(languageId);
        setupList(categories);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which is passed to the repository unchanged.
            int langID = intent.getIntExtra("languageId", 0);
            loadCategories(langID);
        }
    }

    /**
     * bindViews must come first: readIntent leads to setupList, which uses recyclerView and
     * listener.
     */
    private void setup() {
        bindViews();
        readIntent();
        setListeners();
    }

    private void bindViews() {
        listener = this;
        recyclerView = findViewById(R.id.rv_category);
        toolbarTitle = findViewById(R.id.tv_toolbar_title_CT);
        toolbarTitle.setText(getResources().getString(R.string.category));

    }

    private void setListeners() {
        findViewById(R.id.iv_back_CT).setOnClickListener(this);
    }

    private void openStatus(int position) {
        // For example, a tap on the third row gives position 2 and sends the id of
        // categories.get(2) as "cateId", the key StatusActivity reads.
        int cateId = categories.get(position).getId();
        Intent intent = new Intent(this, StatusActivity.class);
        intent.putExtra("cateId", cateId);
        startActivity(intent);
    }

    /**
     * Each call installs a new layout manager and adapter, replacing any list shown before.
     */
    private void setupList(ArrayList<Category> categoryArrayList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HomeListAdapter(categoryArrayList, listener));
        scrollListener = new d.b.a.e.a();
        recyclerView.setOnScrollListener(scrollListener);
        scrollListener.e(new d.b.a.d.a() {
        });
    }

    @Override
    public void onItemClick(int position) {
        openStatus(position);
        Log.d("===cate", "onClick: pos==" + position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_CT:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        setup();
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("===cate", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("===cate", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("===cate", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the interstitial the moment it finishes loading, so it appears over this
            // screen without any user action.
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("===cate", "Interstitial ad is loaded and ready to be displayed!");
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("===cate", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("===cate", "Interstitial ad impression logged!");
            }
        };

        // Loading runs asynchronously; the listener built above receives the outcome.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    protected void onDestroy() {
        // The null checks skip ads that were never created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }
}
