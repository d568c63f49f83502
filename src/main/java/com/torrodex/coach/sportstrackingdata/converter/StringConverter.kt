package com.torrodex.coach.sportstrackingdata.converter

import com.torrodex.coach.sportstrackingdata.conversion.Converter
import okhttp3.ResponseBody

object StringConverter: Converter {
    override fun convert(body: Any): Any {
        val rb = body as ResponseBody
        // Reads the whole body into memory and closes it, so it can be read only once.
        return rb.string()
    }
}
