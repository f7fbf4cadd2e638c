/*
 * Renders a form of question rows from a list of InfoDTO items and writes each answer back into
 * that item's choiceTxt as the user types or taps. getItemViewType returns the item's type, so 1
 * builds a free-text row, 2 a single-choice row and any other value a multiple-choice row;
 * onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. Choice rows
 * parse btnArray as a JSON string array, preselect the option at the 1-based index in last_2, and
 * hand the options to a nested CreateDetailBtnAdapter whose click callback shows or hides the
 * custom text box and updates the answer. The item click and soft-keyboard listeners are optional
 * and are null-checked before each use.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.retrofithttp.GsonUtils;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.ItemCreateEdittextBinding;
import com.dalnora.pack.databinding.ItemCreateMultipleBinding;
import com.dalnora.pack.databinding.ItemCreateRadioBinding;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.InputMethodUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CreateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "CreateDetailAdapter";

    /**
     * These values are compared directly with InfoDTO.type, because getItemViewType returns that
     * field unchanged; a type other than 1 or 2 falls to the multiple-choice row in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_EDITTEXT = 1;

    private static final int ITEM_VIEW_TYPE_RADIO = 2;

    private static final int ITEM_VIEW_TYPE_MULTIPLE = 3;

    /**
     * Kept as the caller's list, not a copy, so every bind, watcher and option click writes
     * choiceTxt into the caller's own item objects.
     */
    private List<CreateDetailBean.DataDTO.InfoDTO> mList;

    /**
     * May be null after construction; onCreateViewHolder fills it from the parent before any
     * inflation or resource lookup.
     */
    private Context mContext;

    private OnItemClickListener listener;

    /**
     * Told which row and box should get the keyboard when the custom option is chosen in a choice
     * row.
     */
    private OnItemSoftShowListener onItemSoftShowListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setOnItemSoftShowListener(OnItemSoftShowListener onItemSoftShowListener) {
        this.onItemSoftShowListener = onItemSoftShowListener;
    }


    public CreateDetailAdapter(Context context, List<CreateDetailBean.DataDTO.InfoDTO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replacing a null context here keeps the LayoutInflater and the later dimension lookups
        // in onBindViewHolder from working on null.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // 根据viewType值创建相应的ViewHolder
        if (viewType == ITEM_VIEW_TYPE_EDITTEXT) {
            // 创建第一种类型的ViewHolder
            ItemCreateEdittextBinding mBinding = ItemCreateEdittextBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(mBinding.getRoot(), mBinding);
        } else if (viewType == ITEM_VIEW_TYPE_RADIO) {
            // 创建第二种类型的ViewHolder
            ItemCreateRadioBinding mSecondBinding = ItemCreateRadioBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewSecondHolder(mSecondBinding.getRoot(), mSecondBinding);
        } else {
            // 创建第三种类型的ViewHolder
            ItemCreateMultipleBinding mThirdBinding = ItemCreateMultipleBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewThirdHolder(mThirdBinding.getRoot(), mThirdBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns without binding for a null or empty list or an out-of-range position, leaving
        // the recycled views as they were.
        if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }
        // 在此方法中绑定数据到相应的ViewHolder
        CreateDetailBean.DataDTO.InfoDTO item = mList.get(position);
        // 根据viewType值绑定相应的数据到相应的ViewHolder
        int itemViewType = getItemViewType(position);
        // Free-text row: title from title_3, hint from btnArray, and a character counter beside
        // the box.
        if (itemViewType == ITEM_VIEW_TYPE_EDITTEXT) {
            // 绑定第一种类型的数据到ViewHolder
            ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
            viewHolder.binding.createTitleTv.setText(item.getTitle_3());
            viewHolder.binding.createEdit.setHint(item.getBtnArray());
            // Each keystroke copies the whole box text into the item at the bind-time position and
            // redraws the counter, for example 3 characters with wordnum_up 20 shows "(3/20)".
            viewHolder.binding.createEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e(TAG, "beforeTextChanged: ");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mList.get(position).setChoiceTxt(viewHolder.binding.createEdit.getText().toString());
                    viewHolder.binding.createLengthTv.setText("(" + viewHolder.binding.createEdit.getText().length() + "/" + item.getWordnum_up() + ")");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e(TAG, "afterTextChanged: ");
                }
            });
            // A keyboard value of 1 asks for digits only; any other value allows multi-line text.
            if (item.getKeyboard() == 1) {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                viewHolder.binding. createEdit.setSingleLine(false);
            }
            // The LengthFilter stops typing at wordnum_up characters, the same number the counter
            // shows as its limit.
            InputFilter[] filters = {new InputFilter.LengthFilter(item.getWordnum_up())};
            viewHolder.binding. createEdit.setFilters(filters);
            if (item.getRequired() == 1) {
                viewHolder.binding.createNeedTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.createNeedTv.setVisibility(View.GONE);
            }
            viewHolder.binding.createLengthTv.setVisibility(View.VISIBLE);
            // The counter starts at 0 of the limit, and choiceTxt is then synced to whatever text
            // the box holds right now.
            viewHolder.binding.createLengthTv.setText("(0/" + item.getWordnum_up() + ")");
            mList.get(position).setChoiceTxt(viewHolder.binding.createEdit.getText().toString());
        } else if (itemViewType == ITEM_VIEW_TYPE_RADIO) {
            // 绑定第二种类型的数据到ViewHolder
            ViewSecondHolder viewHolder = (ViewSecondHolder) holder;
            viewHolder.binding.createTitleTv.setText(item.getTitle_3());
            // In choice rows the box hint comes from custom, not btnArray, because btnArray here
            // holds the option labels.
            viewHolder.binding.createEdit.setHint(item.getCustom());
            if (item.getKeyboard() == 1) {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                viewHolder.binding.createEdit.setSingleLine(false);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(item.getWordnum_up())};
            viewHolder.binding. createEdit.setFilters(filters);
            viewHolder.binding.createEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mList.get(position).setChoiceTxt(viewHolder.binding.createEdit.getText().toString());
                    viewHolder.binding.createLengthTv.setText("(" + viewHolder.binding.createEdit.getText().length() + "/" + item.getWordnum_up() + ")");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // btnArray is read as a JSON array of strings, one entry per option button, in display
            // order.
            List<String> data = GsonUtils.getGson().fromJson(item.getBtnArray(), new TypeToken<ArrayList<String>>() {
            }.getType());
            ArrayList<CreateBtnBean> options = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                CreateBtnBean btn = new CreateBtnBean();
                btn.setString(data.get(i));
                // last_2 is a 1-based index: "2" with options ["X","Y","自定义"] preselects "Y". A
                // value of 0 or past the end preselects nothing, and Integer.parseInt throws
                // NumberFormatException on text that is not a number.
                if (i == Integer.parseInt(item.getLast_2()) - 1) {
                    btn.setChoice(true);
                    stringBuilder.append(data.get(i)).append("、");
                } else {
                    btn.setChoice(false);
                }
                options.add(btn);
            }
            // Only when an option was preselected is the trailing "、" cut off and the label
            // stored, so "Y、" becomes "Y"; otherwise choiceTxt keeps its current value.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                mList.get(position).setChoiceTxt(stringBuilder.toString());
            }
            CreateDetailBtnAdapter adapter = new CreateDetailBtnAdapter(mContext, options, false);
            // The branch follows the tapped option's label and its isChoice value when the
            // callback runs. Choosing "自定义" shows the box and counter, copies the box text into
            // the answer and asks for the keyboard; clearing it hides both and empties the answer.
            // Choosing any other option stores its label and hides the box, and clearing it
            // empties the answer.
            adapter.setOnItemClickListener((view, bean) -> {
                if ("自定义".equals(bean.getString())) {
                    if (bean.isChoice()) {
                        viewHolder.binding.createEdit.setVisibility(View.VISIBLE);
                        mList.get(position).setChoiceTxt(viewHolder.binding.createEdit.getText().toString());
                        viewHolder.binding.createLengthTv.setVisibility(View.VISIBLE);
                        viewHolder.binding.createLengthTv.setText("(" + viewHolder.binding.createEdit.getText().length() + "/" + item.getWordnum_up() + ")");
                        if (onItemSoftShowListener != null) {
                            onItemSoftShowListener.onSoftShow(position, viewHolder.binding.createEdit);
                        }
                    } else {
                        viewHolder.binding.createLengthTv.setVisibility(View.GONE);
                        viewHolder.binding.createEdit.setVisibility(View.GONE);
                        mList.get(position).setChoiceTxt("");
                    }
                } else {
                    if (bean.isChoice()) {
                        viewHolder.binding.createLengthTv.setVisibility(View.GONE);
                        mList.get(position).setChoiceTxt(bean.getString());
                        viewHolder.binding.createEdit.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.createLengthTv.setVisibility(View.GONE);
                        mList.get(position).setChoiceTxt("");
                        viewHolder.binding.createEdit.setVisibility(View.GONE);
                    }
                }
            });
            viewHolder.binding.createRecycler.setAdapter(adapter);
            // A required value of 1 shows the required marker; any other value hides it.
            if (item.getRequired() == 1) {
                viewHolder.binding.createNeedTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.createNeedTv.setVisibility(View.GONE);
            }

        } else {
            // Multiple-choice row: any number of options may be chosen, and the answer joins all
            // of them.
            ViewThirdHolder viewHolder = (ViewThirdHolder) holder;
            viewHolder. binding.createTitleTv.setText(item.getTitle_3());
            viewHolder.binding.createEdit.setHint(item.getCustom());
            if (item.getKeyboard() == 1) {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.binding.createEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                viewHolder.binding.createEdit.setSingleLine(false);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(item.getWordnum_up())};
            viewHolder.binding.createEdit.setFilters(filters);
            // Created before the watcher because the watcher's callback reads this list; it is
            // filled from btnArray further down.
            ArrayList<CreateBtnBean> options = new ArrayList<>();
            // This row type is recycled, so the watcher, box text and shown box of an earlier row
            // are dropped first, as its options are rebuilt below.
            viewHolder.binding.createEdit.removeTextChangedListener(viewHolder.watcher);
            viewHolder.binding.createEdit.setText("");
            viewHolder.binding.createEdit.setVisibility(View.GONE);
            // The new watcher is stored on the holder so the next bind of this holder can remove
            // it first.
            viewHolder.binding. createEdit.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing here rebuilds the joined answer as an option click does, so the other
                    // selected labels stay in front of the box text.
                    mList.get(position).setChoiceTxt(joinChoices(options, viewHolder.binding.createEdit.getText().toString()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            List<String> data = GsonUtils.getGson().fromJson(item.getBtnArray(), new TypeToken<ArrayList<String>>() {
            }.getType());
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                CreateBtnBean btn = new CreateBtnBean();
                btn.setString(data.get(i));
                // Same 1-based preselection as the single-choice row: only the option at last_2
                // starts chosen.
                if (i == Integer.parseInt(item.getLast_2()) - 1) {
                    btn.setChoice(true);
                    stringBuilder.append(data.get(i)).append("、");
                } else {
                    btn.setChoice(false);
                }
                options.add(btn);
            }
            // With one preselected option the answer is its bare label, for example "Y", with the
            // trailing "、" removed.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                mList.get(position).setChoiceTxt(stringBuilder.toString());
            }
            CreateDetailBtnAdapter adapter = new CreateDetailBtnAdapter(mContext, options, true);
            // On every tap, the custom box is shown or hidden to match the "自定义" option's state,
            // then the whole answer is rebuilt from all chosen options.
            adapter.setOnItemClickListener((view, bean) -> {
                if ("自定义".equals(bean.getString())) {
                    if (bean.isChoice()) {
                        viewHolder.binding.createEdit.setVisibility(View.VISIBLE);
                        // The keyboard is requested only when the custom option becomes chosen,
                        // not when it is cleared.
                        if (onItemSoftShowListener != null) {
                            onItemSoftShowListener.onSoftShow(position, viewHolder.binding.createEdit);
                        }
                    } else {
                        viewHolder.binding.createEdit.setVisibility(View.GONE);
                    }
                }
                mList.get(position).setChoiceTxt(joinChoices(options, viewHolder.binding.createEdit.getText().toString()));
            });
            viewHolder.binding.createRecycler.setAdapter(adapter);
            if (item.getRequired() == 1) {
                viewHolder.binding.createNeedTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.createNeedTv.setVisibility(View.GONE);
            }
        }
        // Only the last row gets the x100 bottom margin; every other row is reset to 0, because a
        // recycled holder may still carry the last row's margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == mList.size() - 1) {
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x100);
        } else {
            params.bottomMargin = 0;
        }
    }

    /**
     * Joins the labels of chosen options in list order with "、", writing customText in place of
     * the "自定义" label. Options A chosen, "自定义" chosen, B not chosen, with text "xyz" give "A、xyz".
     */
    private static String joinChoices(List<CreateBtnBean> options, String customText) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChoice()) {
                if ("自定义".equals(options.get(i).getString())) {
                    builder.append(customText);
                } else {
                    builder.append(options.get(i).getString());
                }
                builder.append("、");
            }
        }
        // With nothing chosen the result is ""; otherwise the last "、" is dropped.
        if (TextUtils.isEmpty(builder.toString())) {
            return "";
        } else {
            return builder.substring(0, builder.length() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For a null list getItemCount reports 0, so RecyclerView asks for no view types.
        if (mList == null) {
            return position;
        }
        // 根据position值返回相应的viewType值
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // 返回数据集合中数据的数量
        return mList == null ? 0 : mList.size();
    }

    // 定义第一种类型的ViewHolder
    public final class ViewFirstHolder extends RecyclerView.ViewHolder {

        public ItemCreateEdittextBinding binding;

        /**
         * Each holder type wires its listeners once here, not on every bind, and reads the row
         * from getAdapterPosition at click time.
         */
        public ViewFirstHolder(@NonNull View itemView, ItemCreateEdittextBinding binding) {
            super(itemView);
            this.binding = binding;
            View.OnClickListener listener = view -> {
                int adapterPosition = getAdapterPosition();
                if (mList == null || mList.size() == 0 || adapterPosition < 0 || adapterPosition >= mList.size()) {
                    return;
                }
                if (CreateDetailAdapter.this.listener != null) {
                    CreateDetailAdapter.this.listener.onItemClick(view, mList.get(adapterPosition));
                }
            };
            // Any touch on the row hides the soft keyboard; returning false lets the same touch go
            // on to the click listener.
            itemView.setOnTouchListener((v, event) -> {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                return false;
            });
            itemView.setOnClickListener(listener);
        }
    }

    // 定义第二种类型的ViewHolder
    public final class ViewSecondHolder extends RecyclerView.ViewHolder {

        public ItemCreateRadioBinding binding;

        public ViewSecondHolder(@NonNull View itemView, ItemCreateRadioBinding binding) {
            super(itemView);
            this.binding = binding;
            View.OnClickListener listener = view -> {
                int adapterPosition = getAdapterPosition();
                if (mList == null || mList.size() == 0 || adapterPosition < 0 || adapterPosition >= mList.size()) {
                    return;
                }
                if (CreateDetailAdapter.this.listener != null) {
                    CreateDetailAdapter.this.listener.onItemClick(view, mList.get(adapterPosition));
                }
            };
            itemView.setOnTouchListener((v, event) -> {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                return false;
            });
            // Touches on the option grid hide the keyboard too, because they may not reach the
            // row's own listener.
            binding.createRecycler.setOnTouchListener((v, event) -> {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                return false;
            });
            itemView.setOnClickListener(listener);
            // Options are laid out four per row with x8 spacing. Nested scrolling is off so the
            // grid moves with the outer list, and a null item animator redraws choice changes
            // without animation.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.createRecycler.setNestedScrollingEnabled(false);
            binding.createRecycler.setItemAnimator(null);
            binding.createRecycler.setLayoutManager(layoutManager);
            binding.createRecycler.addItemDecoration(new GridSpacingItemDecoration(4, mContext.getResources().getDimensionPixelSize(R.dimen.x8), false));
        }
    }

    // 定义第三种类型的ViewHolder
    public final class ViewThirdHolder extends RecyclerView.ViewHolder {

        public ItemCreateMultipleBinding binding;
        /**
         * The watcher from the last bind, kept so onBindViewHolder can remove it before adding a
         * new one.
         */
        private TextWatcher watcher;

        public ViewThirdHolder(@NonNull View itemView, ItemCreateMultipleBinding binding) {
            super(itemView);
            this.binding = binding;
            View.OnClickListener listener = view -> {
                int adapterPosition = getAdapterPosition();
                if (mList == null || mList.size() == 0 || adapterPosition < 0 || adapterPosition >= mList.size()) {
                    return;
                }
                if (CreateDetailAdapter.this.listener != null) {
                    CreateDetailAdapter.this.listener.onItemClick(view, mList.get(adapterPosition));
                }
            };
            itemView.setOnTouchListener((v, event) -> {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                return false;
            });
            binding.createRecycler.setOnTouchListener((v, event) -> {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                return false;
            });
            itemView.setOnClickListener(listener);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.createRecycler.setItemAnimator(null);
            binding.createRecycler.setNestedScrollingEnabled(false);
            binding.createRecycler.setLayoutManager(layoutManager);
            binding.createRecycler.addItemDecoration(new GridSpacingItemDecoration(4, mContext.getResources().getDimensionPixelSize(R.dimen.x8), false));
        }
    }


    /**
     * Receives the row's own InfoDTO when a whole row is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, CreateDetailBean.DataDTO.InfoDTO bean);
    }


    /**
     * Receives the bound position and the custom text box that was just made visible.
     */
    public interface OnItemSoftShowListener {
        void onSoftShow(int position, EditText view);
    }

}
