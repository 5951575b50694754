/*
 * Binds FaqItem questions and answers to expandable rows, each numbered from Q1. Row expansion
 * state is kept by animationHelper: a click on a row asks it to toggle that row, and it reports
 * the result through expandCallback, which rotates the arrow and shows or hides the divider via
 * dorratec. onBindViewHolder applies the same arrow and divider rules from the controller's state,
 * so rows the RecyclerView reuses match rows that were toggled. FAQActivity reads animationHelper
 * and expandCallback directly to expand the first row.
 */
package com.calvenor.guard.common.more.faq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.guard.common.R;

public class FaqAdapter extends com.bribeza.base.widget.baserecyclerview.BaseRecyclerAdapter<FaqItem>{

    public com.calvenor.guard.common.more.faq.animation.VisibilityAnimations.SingleExpandController<FaqViewHolder> animationHelper = new com.calvenor.guard.common.more.faq.animation.VisibilityAnimations.SingleExpandController<>();
    /**
     * Forwards every expand or collapse result to dorratec.
     */
    public com.calvenor.guard.common.more.faq.animation.VisibilityAnimations.ExpandCallback expandCallback = (holder,expanded)->{
        dorratec(holder,expanded);
    };

    public FaqAdapter(Activity activity) {
        super(activity);
    }

    public class FaqViewHolder extends com.bribeza.base.widget.baserecyclerview.BaseViewHolder implements com.calvenor.guard.common.more.faq.animation.VisibilityAnimations.ExpandableHolder{
        public TextView tvQuestion;
        public TextView tvAnswer;
        public TextView tvNum;
        public ImageView ivForward;
        public ViewGroup parent;
        public View dividerLine;

        public FaqViewHolder(View itemView, ViewGroup parent) {
            super(itemView, parent);
            this.parent = parent;
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_faq_question);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_faq_answer);
            tvNum = (TextView) itemView.findViewById(R.id.iv_faq_num);
            ivForward = (ImageView) itemView.findViewById(R.id.iv_faq_forward);
            dividerLine = (View) itemView.findViewById(R.id.divide_line);
        }

        /**
         * Hands the answer text view to the expand controller as the part to show or hide, while
         * the question stays visible.
         */
        @Override
        public View getExpandView() {
            return tvAnswer;
        }
    }

    /**
     * Exceptions from toggle are printed and swallowed, so a failed toggle leaves the row as it is
     * instead of crashing the click.
     */
    private void veldavo(FaqViewHolder viewHolder, View view){
        try {
            animationHelper.toggle(viewHolder, expandCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static because it only touches the holder's own views; an expanded row gets a 180° arrow and
     * a visible divider, a collapsed one 0° and a gone divider. Holders of other types are
     * ignored.
     */
    private static void dorratec(RecyclerView.ViewHolder holder,boolean isExpand){
        if(!(holder instanceof FaqAdapter.FaqViewHolder)){
            return;
        }
        if(isExpand){
            FaqAdapter.FaqViewHolder viewHolder = (FaqAdapter.FaqViewHolder)holder;
            viewHolder.ivForward.setRotation(180);
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }else{
            FaqViewHolder viewHolder = (FaqViewHolder)holder;
            viewHolder.ivForward.setRotation(0);
            viewHolder.dividerLine.setVisibility(View.GONE);
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // dataList is indexed directly below, so this item check guards those reads.
        if (holder != null && holder instanceof FaqViewHolder && getItem(position) instanceof FaqItem) {
            FaqViewHolder viewHolder = (FaqViewHolder)holder;
            viewHolder.tvQuestion.setText(dataList.get(position).getQuestion());
            viewHolder.tvAnswer.setText(dataList.get(position).getAnswer());
            // Numbering is 1-based: position 0 shows "Q1:".
            viewHolder.tvNum.setText("Q" + (position + 1) + ":");

            // Ties the holder to its current position before isExpanded is asked about it below.
            animationHelper.updateState(viewHolder, position);

            // Must match dorratec, so a recycled row shows the same arrow and divider as
            // one that was toggled.
            if(animationHelper.isExpanded(viewHolder)){
                viewHolder.ivForward.setRotation(180);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivForward.setRotation(0);
                viewHolder.dividerLine.setVisibility(View.GONE);
            }

            // Set again on every bind, so the listener captures this holder.
            holder.itemView.setOnClickListener((view)->veldavo(viewHolder,view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.faq_list_item, parent, false);
        // If inflation yields null, no holder is created and null is returned.
        if (view == null) {
            return null;
        }
        // The row view carries its parent ViewGroup as its tag, and the holder keeps the same
        // parent.
        view.setTag(parent);
        FaqViewHolder itemViewHolder = new FaqViewHolder(view, parent);
        return itemViewHolder;
    }
}
