package com.obvovan.ygs_lys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.ygs_lys.models.answer;

import java.util.ArrayList;

/**
 * Adapter for the question strip: one cell per answer showing its name (the question number),
 * coloured by its renk key: "dogru" right, "yanlis" wrong, "tdcg" answered with the result
 * hidden, anything else (the text "null") not answered.
 */
public class answeradapter extends RecyclerView.Adapter<answeradapter.ViewHolder>
{
    ArrayList<answer> alldata;
    private Context context;
    LayoutInflater vi;

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;

        ViewHolder(View v)
        {
            super(v);
            this.title = (TextView) v.findViewById(R.id.answer_text);
        }
    }

    public answeradapter(Context context, ArrayList<answer> objects)
    {
        this.context = context;
        this.alldata = objects;
        this.vi = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = this.vi.inflate(R.layout.answer_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        answer a = this.alldata.get(position);
        holder.title.setText(a.getName());
        // The key is compared as text with the constant first, so a null key counts as not
        // answered.
        if ("dogru".equals(a.getrenk()))
        {
            holder.title.setBackgroundResource(R.drawable.truebuttonstyle);
        }
        else if ("yanlis".equals(a.getrenk()))
        {
            holder.title.setBackgroundResource(R.drawable.falsebuttonstyle);
        }
        else if ("tdcg".equals(a.getrenk()))
        {
            holder.title.setBackgroundResource(R.drawable.clickbuttonstyle);
        }
        else
        {
            holder.title.setBackgroundResource(R.drawable.buttonstyle);
        }
    }

    @Override
    public int getItemCount()
    {
        return this.alldata.size();
    }
}
