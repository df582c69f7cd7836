/*
 * A LinearLayoutCompat subclass with no behavior of its own; @JvmOverloads lets layout inflation
 * use the two-argument constructor.
 */
package com.dalmefen.phoenix.home.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class DoingWellItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayoutCompat(context, attributeSet, style)
