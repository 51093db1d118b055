/*
 * Lists status texts, one row each, inflating rows with the host activity. Each row has three
 * icons that pass that row's text to ShareHelper: one to shareOnWhatsApp, one to shareText and one
 * to copyText.
 */
package com.dorraro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lumf.killerattitudestatus.R;
import com.dorraro.model.Status;
import com.dorraro.util.ShareHelper;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    private ArrayList<Status> statuses;
    private Activity activity;

    public StatusAdapter(ArrayList<Status> statusArrayList, Activity hostActivity) {
        statuses = statusArrayList;
        activity = hostActivity;
    }

    @Override
    public int getItemCount() {
        // Read from the list on each call, so it follows the list's current size.
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        holder.statusText.setText(statuses.get(position).getText());
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the host activity rather than the parent's context.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_status_list, parent, false);
        return new StatusHolder(view);
    }

    public class StatusHolder extends RecyclerView.ViewHolder {

        TextView statusText;

        public StatusHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_status);

            // Each listener looks up the text by the adapter position at click time, so a recycled
            // holder acts on the row it currently shows.
            itemView.findViewById(R.id.iv_wa).setOnClickListener(v -> ShareHelper.shareOnWhatsApp(activity, statuses.get(getAdapterPosition()).getText()));
            itemView.findViewById(R.id.iv_share).setOnClickListener(v -> ShareHelper.shareText(activity, statuses.get(getAdapterPosition()).getText()));
            itemView.findViewById(R.id.iv_copy).setOnClickListener(v -> ShareHelper.copyText(activity, statuses.get(getAdapterPosition()).getText()));

        }
    }
}
