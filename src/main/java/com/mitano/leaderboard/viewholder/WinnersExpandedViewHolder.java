/*
 * Fills the child row under an expanded winner group with one WinnerSubData entry. The row shows
 * the amount, rounded to two decimals after the symbol in the format string, and the date,
 * rewritten from year-month-day into day, short month name and year. Each conversion has its own
 * try block, so a bad amount still lets the date show, and a bad date still lets the amount show.
 */
package com.mitano.leaderboard.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.mitano.R;
import com.mitano.model.winners.WinnerSubData;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

public class WinnersExpandedViewHolder extends ChildViewHolder {
    private AutofitTextView amount;
    private AppCompatTextView date;

    public WinnersExpandedViewHolder(View itemView) {
        super(itemView);
        amount = itemView.findViewById(R.id.amount);
        date = itemView.findViewById(R.id.date);
    }

    public void onBind(WinnerSubData winnerSubData, ExpandableGroup group) {
        // A missing or non-numeric amount leaves the amount view empty.
        try {
            double value = Double.valueOf(winnerSubData.getAmount());
            // Uses the same rounding as the winner group row: 99.999 becomes about 9999.9, which
            // rounds to 10000 and displays as "100.0".
            double roundedOff = (int) Math.round(value * 100) / 100.0;
            amount.setText(String.format("\u20B9%s",String.valueOf(roundedOff)));
        } catch (NumberFormatException | NullPointerException e) {
            amount.setText("");
        }
        // Created on every bind with the default locale, so the month name in the output follows
        // the device language.
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date datetime = fromUser .parse(winnerSubData.getDate());
            SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM yyyy");
            String formatted = myFormat.format(datetime);
            date.setText(formatted);
        } catch (Exception e) {
            // On a parse failure the date view is cleared.
            date.setText("");
            e.printStackTrace();
        }
    }
}
