package cc.topop.sellevan.annotation

/**
 * Names the package the Application class belongs to.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ApplicationPackage(val packageName: String)
