/*
 * A RecyclerView adapter that inflates the same data-bound layout for every row. On bind, it sets
 * the row item, its position and the shared presenter as binding variables. It then flushes the
 * bindings and calls an optional decorator for extra changes made in code. The list is replaced
 * through refresh(list) or edited in place followed by refresh().
 */
package com.wellemex.librecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellemex.librecyclerview.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout for every row. Each row gets itemData, itemPosition and presenter, then the
 * decorator, if any.
 */
public class SingleTypeBindingAdapter<T> extends RecyclerView.Adapter<SingleTypeBindingAdapter.BindingHolder> {
    private final LayoutInflater inflater;
    private final int layoutRes;
    /**
     * The constructor copies the given list, but refresh(list) keeps the list it receives.
     * getListData returns the live list, so edits made through it show only after refresh().
     */
    private List<T> listData = new ArrayList<>();
    /**
     * This is stored as Object because it goes straight into setVariable. It may be null.
     */
    private Object itemPresenter;
    private BaseDataBindingDecorator itemDecorator;

    public SingleTypeBindingAdapter(Context context, List<T> list, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        if (list != null) {
            listData.addAll(list);
        }
    }

    public void setItemPresenter(BaseBindingItemPresenter<T> presenter) {
        this.itemPresenter = presenter;
    }

    public void setItemDecorator(BaseDataBindingDecorator decorator) {
        this.itemDecorator = decorator;
    }

    public List<T> getListData() {
        return listData;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refresh(List<T> list) {
        listData = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. Every holder uses layoutRes.
        return new BindingHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = listData.get(position);
        // The layout must declare itemData, itemPosition and presenter. setVariable returns false
        // for a variable the layout lacks, and the value is dropped silently.
        holder.binding.setVariable(BR.itemData, item);
        holder.binding.setVariable(BR.itemPosition, position);
        holder.binding.setVariable(BR.presenter, itemPresenter);
        // Flushing now puts the new values into the views before the decorator runs. That way a
        // recycled row never shows the old item's data for a frame.
        holder.binding.executePendingBindings();
        if (itemDecorator != null) {
            // getItemViewType is not overridden, so the decorator always receives 0 here.
            itemDecorator.decorator(holder.binding, position, getItemViewType(position), item);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * This is the untyped binding, so variables go through setVariable with BR ids.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
