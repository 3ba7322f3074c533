/*
 * Uses reflection to clear references to views that system classes keep, so a finished activity
 * can be collected. fixInputMethodManagerLeak nulls InputMethodManager view fields only when they
 * hold a view created with the given context. fixLeak nulls one such field whatever it holds and
 * caches the reflected Field across calls. fixViewHolderLocationLeak, on API 26 and above, clears
 * mRoot in the pooled ViewGroup.ViewLocationHolder entries. Reflective steps sit inside catch
 * blocks, so a missing field is logged and skipped and the app does not crash.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import cc.topop.sellevan.common.ext.asActivity
import java.lang.reflect.Field

/**
 * 修复输入法内存泄漏的问题
 */
object FixLeakUtils {
    val TAG = FixLeakUtils::class.java.simpleName
    /**
     * Holds the Field resolved by fixLeak so later calls reuse it; when hasField is false, fixLeak
     * returns at once.
     */
    private var hasField = true
    private var field: Field? = null

    fun fixInputMethodManagerLeak(context: Context?){
        //为空不处理
        if(context == null) return
        try {
            TLog.d(TAG, "start")
            //mCurRootView  ,mServedView ,mNextServedView
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val filedLeakList = arrayOf(
                "mCurRootView",
                "mServedView",
                "mNextServedView",
                "mLastSrvView"
            )
            for (i in filedLeakList.indices) {
                TLog.d(TAG, "fixing -> ${filedLeakList[i]}")
                val filedToLeak = filedLeakList[i]
                // Each field name has its own try block, so a name absent on this Android version
                // throws NoSuchFieldException and only that name is skipped.
                try {
                    val declaredField: Field? = imm.javaClass.getDeclaredField(filedToLeak)
                    if (declaredField != null && !declaredField.isAccessible) {
                        declaredField.isAccessible = true
                    }
                    val fieldValue = declaredField?.get(imm)
                    if(fieldValue is View){
                        val viewContext: Context? = fieldValue.context
                        // Reference comparison: the field is cleared only when the held view was
                        // created with this exact context, so a view of another, still-live
                        // activity keeps its reference.
                        if (viewContext === context) {
                            // 置空操作
                            declaredField?.set(imm, null)
                            TLog.d(TAG, "fixing -> "+" 嘿嘿！终于找到想要销毁的了")
                        } else {
                            TLog.d(TAG, "fixing -> "+" 呀！不是想要目标销毁的 继续。。。")
                            // 被InputMethodManager持有引用的context跟当前不一致，不能置空处理
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    TLog.d(TAG, "fixing -> "+" 呀！出错了 Throwable -> $e")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TLog.d(TAG, "fixing -> "+" 呀！出错了 Exception $e")
        }
    }

    /**
     * Clears mLastSrvView on the input method manager whatever view it holds. The Field is looked
     * up on the first successful call and reused afterwards; any reflective failure is printed and
     * ignored.
     */
    fun fixLeak(context: Context) {
        if (!hasField) return
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val arr = arrayOf(
            "mLastSrvView"
        )
        for (i in arr.indices) {
            val param = arr[i]
            try {
                if (field == null) {
                    field = imm.javaClass.getDeclaredField(param)
                }
                if (field == null) {
                    hasField = false
                }
                field?.apply {
                    isAccessible = true
                    set(imm,  null)
                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }


    /**
     * 修复ViewGroup.ViewLocationHolder缓存池产生的内存泄漏
     */
    fun fixViewHolderLocationLeak(context: Context) {
        // Runs only for contexts that resolve to an activity and only on API 26 and above;
        // otherwise the method does nothing.
        val activity = context.asActivity()
        if (activity != null) {
            val className = "android.view.ViewGroup" + "$" + "ViewLocationHolder"
            TLog.d(TAG, "API LEVEL -> ${Build.VERSION.SDK_INT}")
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    // 拿到ViewLocationHolder类
                    val clazz = Class.forName(className)
                    // 拿到静态变量sPool
                    val sPool = clazz.getDeclaredField("sPool")
                    // 设置可读
                    sPool.isAccessible = true
                    // sPool is a static field, so get takes null as the receiver.
                    val sPoolObj = sPool.get(null)
                    // 拿到sPool的父类
                    val topClazz = sPoolObj.javaClass.superclass
                    // 继续拿mPool属性
                    val mPool = topClazz?.getDeclaredField("mPool")
                    mPool?.isAccessible = true
                    // 它是一个数组，把它弄下来
                    val mPoolObj = mPool?.get(sPoolObj) as Array<*>
                    // 再拿到mPoolSize属性值
                    val mPoolSize = topClazz?.getDeclaredField("mPoolSize")
                    mPoolSize?.isAccessible = true
                    // The outer loop walks the whole array length, while the clearing loop below
                    // covers only indices under this mPoolSize value.
                    val poolSizeObj = mPoolSize?.get(sPoolObj) as Int
                    // 历遍数组里的所有对象
                    val arrayLength = mPoolObj.size
                    TLog.d(TAG,"pool array length is $arrayLength")
                    for (i in 0 until arrayLength) {
                        // 将历遍到个对象拿下来
                        val pooledObj = mPoolObj[i]
                        // 校验pooledObj对象是否为空
                        if (pooledObj == null) {
                            TLog.d(TAG,"poolArray[$i] is null")
                        } else {
                            // 检查pooledObj的mRoot成员变量是否仍持有引用
                            val mRoot = pooledObj.javaClass.getDeclaredField("mRoot")
                            mRoot.isAccessible = true
                            if (mRoot.get(pooledObj) == null) {
                                TLog.d(TAG,"poolArray[$i].mRoot is null")
                            } else {
                                TLog.d(TAG,"Found leak! poolArray[$i].mRoot is not null")
                            }

                            // 替换循环休眠池的内容（置空！）
                            TLog.d(TAG,"poolSize = $poolSizeObj")
                            // Runs once for each non-null slot found by the outer loop, each time
                            // setting mRoot to null on every entry below poolSizeObj; passes after
                            // the first just write null again.
                            for (ix in 0 until poolSizeObj){
                                val mPoolIx = mPoolObj[ix]
                                // 将池中每个对象的mRoot引用置空
                                val mRootIx = mPoolIx?.javaClass?.getDeclaredField("mRoot")?.run {
                                    isAccessible = true
                                    set(mPoolIx, null)
                                }
                            }
                        }

                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    TLog.d(TAG,"An error occurred in the program -> ${when(1){
                        1->{

                        }
                        else-> {

                        }
                    }}")
                }
            }
        }

    }
}
