/*
 * Holds an optional web address string; it defaults to null.
 */
package com.velvetix.paintingpuzzle.base.bean.web

data class WebUrlBean(val webUrl: String? = null)
