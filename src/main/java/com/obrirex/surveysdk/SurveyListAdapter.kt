/*
 * Reuses convertView when one is given and rewrites all three texts on every call, so a reused row
 * never keeps an old survey's values. Row ids are simply positions.
 */
package com.obrirex.surveysdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Rows of the survey list in the survey screen: category, points and length of each survey.
 */
internal class SurveyListAdapter(private val context: Context, private val surveys: List<Survey>) : BaseAdapter() {

    override fun getCount(): Int = surveys.size

    override fun getItem(position: Int): Any = surveys[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.survey_list_item, parent, false)
        val survey = surveys[position]
        // The safe calls skip a view that is missing from the layout. A null category shows "".
        view.findViewById<TextView>(R.id.survey_category)?.text = survey.category_name ?: ""
        // For example, point 25 and loi 10 show "25 points" and "10 min".
        view.findViewById<TextView>(R.id.survey_points)?.text = "${survey.point} points"
        view.findViewById<TextView>(R.id.survey_loi)?.text = "${survey.loi} min"
        return view
    }
}
