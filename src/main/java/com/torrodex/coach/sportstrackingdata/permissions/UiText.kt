/*
 * Holds text as a literal or as a string or plural resource with format arguments, turned into a
 * String by resolve once a Context is given.
 */
package com.torrodex.coach.sportstrackingdata.permissions

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class UiText {

  data class Simple(val text: String) : UiText()

  data class Resource(@StringRes val id: Int) : UiText()

  data class Plural(@PluralsRes val id: Int, val number: Int, val args: Array<out Any?>) : UiText()

  data class Argument(@StringRes val id: Int, val arg: Number) : UiText()

  data class Arguments(@StringRes val id: Int, val args: Array<out Any?>) : UiText()

  data class Multi(val text : String) : UiText() {

  }

  /**
   * Resolves the underlying text representation.
   */
  fun resolve(context: Context): String {
    // This when must cover every sealed subclass, so a new subclass will not compile without a
    // branch here.
    val resolved = when (this) {
      is Simple -> text
      is Resource -> context.getString(id)
      is Plural -> context.resources.getQuantityString(id, number, *args)
      is Argument -> context.getString(id, arg)
      is Arguments -> context.getString(id, *args)
      is Multi -> text
    }

    return resolved
  }
}
