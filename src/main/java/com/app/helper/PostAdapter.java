/*
 * Binds a list of Post objects to RecyclerView rows. onCreateViewHolder inflates post_item for
 * each new row, PostHolder looks up the row's thumb and title views once, and onBindViewHolder
 * fills them from the Post at that position. The adapter keeps the caller's list itself, so
 * changes to it show only once the RecyclerView is told of them.
 */
package com.app.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.sysavia.sysavia.R;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostHolder> {

    public List<Post> posts;
    public Context context;

    public PostAdapter(List<Post> posts, Context context) {
        this.posts = posts;
        this.context = context;
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        Post post = posts.get(position);
        holder.title.setText(post.title);
        // Picasso loads the thumbnail off the main thread; a recycled holder's ImageView gets the
        // newer request.
        Picasso.with(context).load(post.thumburl).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list; a null list throws here.
        return posts.size();
    }

    public static class PostHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView title;

        public PostHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumb);
            title = view.findViewById(R.id.title);
        }
    }
}
