/*
 * Sets up an offscreen EGL pbuffer surface and context so GL calls can run without a window, and
 * tears them down again. initPbuffer picks a config that matches the fixed colour and depth
 * attribute list, creates a pbuffer of the given size and a context, then calls bindGl to make
 * them current. release unbinds, destroys both and terminates the display. The egl, display,
 * surface and context fields are shared by all three methods, so bindGl and release rely on state
 * set by initPbuffer.
 */
package com.tencent.qapmsdk

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL
import javax.microedition.khronos.opengles.GL10

internal class PbufferEglHelper {

    companion object {
        private const val EGL_CONTEXT_CLIENT_VERSION = 12440
    }

    private var redSize: Int = 8
    private var blueSize: Int = 8
    private var greenSize: Int = 8
    private var alphaSize: Int = 8
    private var depthSize: Int = 16
    private var renderableType = 4
    /**
     * Null when the platform EGL object is not an EGL10; initPbuffer then returns false, and
     * bindGl and release do nothing.
     */
    private val egl = EGLContext.getEGL() as? EGL10
    private val display = egl?.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
    private val sharedContext = EGL10.EGL_NO_CONTEXT
    private var surface: EGLSurface? = null
    private var context: EGLContext? = null
    private var gl: GL10? = null

    /**
     * 初始化Pbuffer环境
     * @param width Surface的宽
     * @param height Surface的高
     */
    fun initPbuffer(width: Int, height: Int): Boolean {
        val eg = egl ?: return false
        val attribList = intArrayOf(
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE)
        val versions = IntArray(2)
        eg.eglInitialize(display, versions)
        val numConfigs = IntArray(1)
        // This first call passes a null config array only to learn how many configs match; the
        // second call fills an array of exactly that size.
        eg.eglChooseConfig(display, attribList, null, 0, numConfigs)
        val configSize = numConfigs[0]
        // With no matching config it returns false before creating anything, so surface and
        // context stay null.
        if (configSize == 0) {
            return false
        }
        val config = arrayOfNulls<EGLConfig>(configSize)
        eg.eglChooseConfig(display, attribList, config, configSize, numConfigs)
        // Takes the first returned config with no further ranking.
        val chooseConfig = config[0]
        val attributes = intArrayOf(EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE)
        surface = eg.eglCreatePbufferSurface(display, chooseConfig, attributes)
        val ctxAttribs = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
        context = eg.eglCreateContext(display, chooseConfig, sharedContext, ctxAttribs)
        bindGl()
        return true
    }

    /**
     * 绑定GL环境
     */
    fun bindGl() {
        egl?.eglMakeCurrent(display, surface, surface, context)
        // gl stays null when the context's GL object is not a GL10.
        gl = context?.gl as? GL10
    }

    /**
     * 释放Pbuffer环境
     */
    fun release() {
        egl?.apply {
            eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            surface?.let { eglDestroySurface(display, it) }
            context?.let { eglDestroyContext(display, it) }
            eglTerminate(display)
        }
    }
}
