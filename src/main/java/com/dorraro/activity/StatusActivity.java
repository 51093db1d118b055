/*
 * Shows the status texts of one category, whose id arrives as the "cateId" extra, loading them
 * from the repository and listing them with StatusAdapter. It inflates the category screen's
 * layout, so it finds its list and toolbar by the same ids; setup binds views before reading the
 * intent, because building the list needs recyclerView.
 */
package com.dorraro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lumf.killerattitudestatus.R;
import com.dorraro.MyApp;
import com.dorraro.adapter.StatusAdapter;
import com.dorraro.model.Status;

import java.util.ArrayList;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {

    private d.b.a.e.a scrollListener;

    private RecyclerView recyclerView;
    private TextView toolbarTitle;


    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is passed on to the repository as is.
            int cateId = intent.getIntExtra("cateId", 0);
            loadStatuses(cateId);
        }
    }

    private void loadStatuses(int cateId) {
        ArrayList<Status> statuses = MyApp.repository.getStatuses(cateId);
        showStatuses(statuses);
    }

    private void setup() {
        bindViews();
        readIntent();
        setListeners();
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.rv_category);
        toolbarTitle = findViewById(R.id.tv_toolbar_title_CT);
        toolbarTitle.setText(getResources().getString(R.string.status));
    }

    private void setListeners() {
        findViewById(R.id.iv_back_CT).setOnClickListener(this);
    }

    private void showStatuses(ArrayList<Status> statuses) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed so the adapter can inflate rows and start the share and copy
        // actions.
        recyclerView.setAdapter(new StatusAdapter(statuses, this));
        scrollListener = new d.b.a.e.a();
        recyclerView.setOnScrollListener(scrollListener);
        scrollListener.e(new d.b.a.d.a());
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so it is the single case handled.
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
    }
}
