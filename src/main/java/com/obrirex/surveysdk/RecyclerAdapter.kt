/*
 * Inflates each row from option_item using the given context. On every bind it sets a fresh click
 * listener that captures the option at that position. A recycled row therefore reports the option
 * it currently shows, not the one it first displayed.
 */
package com.obrirex.surveysdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the options of a profile question; a tap on a row reports its option to the listener.
 */
internal class RecyclerAdapter(
    private val options: Array<Option>,
    private val context: Context,
    private val listener: OnOptionSelected
) : RecyclerView.Adapter<RecyclerAdapter.OptionHolder>() {

    internal class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the row is created if option_item has no option_text view.
         */
        val optionText: TextView = view.findViewById<TextView>(R.id.option_text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.option_item, parent, false)
        return OptionHolder(view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.optionText.text = option.optionText
        holder.itemView.setOnClickListener { listener.onOptionSelected(option) }
    }

    override fun getItemCount(): Int = options.size
}
