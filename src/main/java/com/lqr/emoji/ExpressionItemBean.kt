/*
 * Model holding one nullable image URL for an expression item.
 */
package com.lqr.emoji

import app.ui.binding.BaseModel

class ExpressionItemBean(var imageUrl: String?) : BaseModel()
