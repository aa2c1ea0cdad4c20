/*
 * Supplies the title and index of one comment tab to the indicator, built from a UserModel and a
 * type of 1, 2 or 3. The title is a fixed label for that type followed by the matching reputation
 * count in parentheses.
 */
package com.brimenex.fragment;

import com.brimenex.custom.viewpagerindicator.IndicatorTabProvider;
import com.brimenex.model.UserModel;

class CommentTabItem implements IndicatorTabProvider
{
    private final int type;

    private final UserModel model;

    final CommentFragment.CommentBroadCast broadcast;
    CommentTabItem(CommentFragment.CommentBroadCast receiver, int type, UserModel usermodel)
    {
        super();
        broadcast = receiver;
        this.type = type;
        model = usermodel;
    }

    @Override
    public String getTitle()
    {
        String title;
        // For example, type 2 with a middle reputation count of 7 gives the second label followed
        // by (7). A type outside 1 to 3 gives an empty title.
        if(type == 1)
        {
            title = (new StringBuilder("\u597D\u8BC4(")).append(model.getGood_reputation_count()).append(")").toString();
        } else if(type == 2)
        {
            title = (new StringBuilder("\u4E2D\u8BC4(")).append(model.getMiddle_reputation_count()).append(")").toString();
        } else
        if(type == 3)
        {
            title = (new StringBuilder("\u5DEE\u8BC4(")).append(model.getBad_reputation_count()).append(")").toString();
        } else
        {
            title = "";
        }
        return title;
    }

    @Override
    public int getIndex()
    {
        // Turns the 1-based type into a 0-based tab index, so type 3 gives 2 and an unknown type 0
        // gives -1.
        return type - 1;
    }
}
