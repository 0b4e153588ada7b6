package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the BaseRecyclerViewAdapterHelper 2.x library, written from the app's calls:
 * a RecyclerView.Adapter over a list of beans, one row layout per bean, bound by convert. It can
 * show a row of header views above the beans and an empty view in place of an empty list, and
 * reports row taps and long presses to an OnItemClickListener / OnItemLongClickListener with the
 * bean's index. The holders are of the type K the subclass names (its own holder classes, inner
 * ones too, are made by reflection).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the row that holds the header views. */
    private static final int HEADER_VIEW = 0x10000111;
    /** View type of the row that holds the empty view. */
    private static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    private final int mLayoutResId;
    LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /**
     * Binds one bean to its row.
     */
    protected abstract void convert(K helper, T item);

    /**
     * The list the adapter shows; changes to it appear after a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Shows this list (an empty one for null) in place of the old one.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Removes the bean at this index and the row that shows it.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            // The empty view may take the place of the rows.
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    /**
     * Adds a view below the header views already there; the headers form the first row.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * Takes away every header view, and with them the header row.
     */
    public void removeAllHeaderView() {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Sets the view shown, alone, while the list is empty. It keeps its own width and height when
     * it has layout params, and fills the list otherwise.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        // the params are changed in place: the list keeps its row holder in them while the empty
        // view shows, so new ones would lose it
        ViewGroup.LayoutParams params = mEmptyLayout.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyLayout.setLayoutParams(params);
        }
        ViewGroup.LayoutParams own = emptyView.getLayoutParams();
        params.width = own != null ? own.width : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = own != null ? own.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * The listener told of taps on bean rows; it applies to rows made after this call.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The listener told of long presses on bean rows; it applies to rows made after this call.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /**
     * The view type of the bean at this index; one layout serves all beans here.
     */
    int getDefItemViewType(int dataPosition) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            return createBaseViewHolder(mHeaderLayout);
        }
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(mEmptyLayout);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        if (mOnItemClickListener != null) {
            // The listener is captured here when the row is made, and taps outside the bean range
            // are dropped. The library reads the current listener at each tap, so a later
            // setOnItemClickListener also reaches rows that already exist; it drops only positions
            // of NO_POSITION.
            final OnItemClickListener listener = mOnItemClickListener;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (position >= 0 && position < mData.size()) {
                        listener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            final OnItemLongClickListener listener = mOnItemLongClickListener;
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                return position >= 0 && position < mData.size()
                        && listener.onItemLongClick(BaseQuickAdapter.this, v, position);
            });
        }
        return holder;
    }

    /**
     * Makes the holder of a bean row of this view type.
     */
    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /**
     * Wraps the row view in a holder of the type K named by the subclass, or in a plain
     * BaseViewHolder when K is BaseViewHolder itself or cannot be made.
     */
    @SuppressWarnings("unchecked")
    K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Class<?> outer = holderClass.getEnclosingClass();
                boolean inner = holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers());
                Constructor<?> constructor;
                if (inner && outer != null && outer.isInstance(this)) {
                    constructor = holderClass.getDeclaredConstructor(outer, View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                } else if (!inner) {
                    constructor = holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(view);
                }
            } catch (ReflectiveOperationException e) {
                // A holder class whose constructor cannot be called throws here. The library
                // instead prints the error and falls back to a plain BaseViewHolder.
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Walks up from the concrete adapter class to the first type argument that is a holder class.
     */
    private Class<?> findHolderClass() {
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType
                            ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * Told of a tap on a bean row, with the bean's index in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Told of a long press on a bean row, with the bean's index; true when it used the press.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
