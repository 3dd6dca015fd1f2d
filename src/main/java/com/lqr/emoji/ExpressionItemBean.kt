package com.lqr.emoji

import app.ui.binding.BaseItemBean

/**
 * The image URL may be null.
 */
class ExpressionItemBean(var imageUrl: String?) : BaseItemBean()
