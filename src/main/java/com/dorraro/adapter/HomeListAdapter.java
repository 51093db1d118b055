/*
 * Backs both the language list and the category list: the two-argument constructor selects
 * category mode and the three-argument one sets language mode from its flag. Rows come from one
 * layout; category rows also show a fixed icon loaded with Glide, and taps on a row's title report
 * the holder's adapter position through the listener.
 */
package com.dorraro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lumf.killerattitudestatus.R;
import com.dorraro.listener.OnItemClickListener;
import com.dorraro.model.Category;
import com.dorraro.model.Language;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ItemHolder> {

    private OnItemClickListener listener;
    private Context context;
    /**
     * Left false by the two-argument constructor; only the three-argument one sets it.
     */
    private boolean isLanguageList;
    /**
     * Taken from the list size at construction, so items added or removed afterwards are not
     * counted.
     */
    private int itemCount;
    private ArrayList<Category> categories;
    private ArrayList<Language> languages;

    /**
     * 0 until the first category row is bound, then fixed to the attitude icon for every later
     * row.
     */
    private int iconId;

    public HomeListAdapter(ArrayList<Category> categoryArrayList, OnItemClickListener clickListener) {
        categories = categoryArrayList;
        listener = clickListener;
        itemCount = categories.size();
    }

    public HomeListAdapter(ArrayList<Language> languageArrayList, OnItemClickListener clickListener, boolean isLanguage) {
        languages = languageArrayList;
        itemCount = languages.size();
        isLanguageList = isLanguage;
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (isLanguageList) {
            holder.title.setText(languages.get(position).getName());
        } else {
            // Category rows force the icon visible; language rows leave it as the layout defines
            // it.
            holder.icon.setVisibility(View.VISIBLE);
            if (iconId == 0) {
                iconId = R.drawable.ic_attitude;
            }
            Glide.with(context).load(iconId).into(holder.icon);
            holder.title.setText(categories.get(position).getName());
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder, which always follows creation of the holder it
        // binds.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_home_list, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_lang_name_home);
            icon = itemView.findViewById(R.id.iv_cate);

            // Only the title is clickable; the position is read at click time, so a recycled
            // holder reports the row it currently shows.
            title.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
