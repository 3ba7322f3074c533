/*
 * Extension functions that mark a machine, product or box as favorited or not favorited. Each one
 * sets the is_favorite flag and adjusts the favorite count. The unFavorite variants for
 * LocalMachine, Box and Machine keep the count from going below zero. Two more helpers turn a list
 * of image-url holders, or a list of strings, into a new list of parsed Uri values.
 */
package cc.topop.sellevan.common.ext

import android.net.Uri

import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.DescribeMachine
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine

/**
 * @description 一些对象转化的方法
 */

inline fun LocalMachine.favorite() {
    // LocalMachine keeps the flag and count on its nullable descMachine, so the flag is set only
    // when descMachine exists.
    this.descMachine?.is_favorite = true
    this.descMachine?.favorite = (this.descMachine!!.favorite + 1)
}

inline fun LocalMachine.unFavorite() {
    this.descMachine?.is_favorite = false
    // Decrement, falling back to 0 when there is nothing to decrement or the result would be negative
    this.descMachine?.favorite?.minus(1)?.takeIf { it >= 0 }?.let {
        this.descMachine.favorite = it
    } ?: run {
        // This branch also runs when descMachine or its count is null. If descMachine is null, the
        // safe call writes nothing.
        this.descMachine?.favorite = 0
    }
}

fun BradeLiaMachineProduct.favorite() {
    is_favorite = true
    this.favorite = (this.favorite + 1)
}


fun BradeLiaMachineProduct.unFavorite() {
    is_favorite = false
    this.favorite = (this.favorite - 1)
}

fun Box.favorite() {
    is_favorite = true
    // A null count stays null; it is not started at 1.
    this.favorite?.let { this.favorite = it + 1 }
}

inline fun Box.unFavorite() {
    is_favorite = false
    // Example: a count of 3 becomes 2. A count of 0 gives -1, which takeIf rejects, so the run
    // branch writes 0. A null count also ends at 0.
    this.favorite?.minus(1)?.takeIf { it >= 0 }?.let {
        this.favorite = it
    } ?: run {
        this.favorite = 0
    }
}

fun Machine.favorite() {
    is_favorite = true
    this.favorite = (this.favorite + 1)
}

inline fun Machine.unFavorite() {
    is_favorite = false
    (this.favorite - 1).takeIf { it >= 0 }?.let {
        this.favorite = it
    } ?: run {
        this.favorite = 0
    }
}

/**
 * Parses each element's imageUrl with Uri.parse, keeping list order, into a freshly created list.
 */
inline fun <reified T : ImageUrl> ArrayList<T>.toUriList() = ArrayList<Uri>().apply {
    this@toUriList.forEach {
        add(Uri.parse(it.imageUrl))
    }
}

inline fun ArrayList<String>.toUriListFromStr() = ArrayList<Uri>().apply {
    this@toUriListFromStr.forEach {
        add(Uri.parse(it))
    }
}
