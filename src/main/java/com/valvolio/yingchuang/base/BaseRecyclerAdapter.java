/*
 * Generic list adapter. A subclass names a row layout per view type and fills each row through
 * BaseViewHolder.getView, which caches child lookups per row. Click handling is attached in
 * onBindViewHolder and reports to a single RecyclerClickListener. That listener is read at click
 * time, so it can be set after the rows are bound.
 */
package com.valvolio.yingchuang.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvolio.yingchuang.lisetener.RecyclerClickListener;

import java.util.List;

/**
 * RecyclerView adapter over dataList: rows come from getLayoutId(viewType) and are filled in
 * bindData. With a listener set, a row tap calls recyclerOnItemClick(recyclerViewId, position)
 * and a long press recyclerOnLongItemClick(recyclerViewId, position), where recyclerViewId is the
 * id of the RecyclerView showing the row, so one listener can serve several lists.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    /**
     * The caller's list is kept, not copied, so changes to it show after a notify call; a null
     * list counts as empty.
     */
    protected List dataList;
    protected Context context;
    private RecyclerClickListener listener;
    /**
     * The last RecyclerView this adapter was attached to; its id is what the listener receives.
     */
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(List dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder holder, int position);

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        bindData(holder, position);
        // Listeners are set again on every bind. getAdapterPosition at click time gives the row's
        // current place even after inserts above it, and returns NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.recyclerOnItemClick(recyclerView.getId(), holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null) {
                    // Returning false lets the long press pass on when no listener is set;
                    // returning true consumes it.
                    return false;
                }
                listener.recyclerOnLongItemClick(recyclerView.getId(), holder.getAdapterPosition());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Row holder that finds child views by id once and keeps them.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // The null from a missing id is stored too, so that id is searched again on every
            // call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
