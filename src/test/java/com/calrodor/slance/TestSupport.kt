package com.calrodor.slance

import android.os.Looper
import com.calrodor.slance.data.model.SlanceSession
import com.calrodor.slance.stubs.SlanceStubServer
import org.junit.Assert.assertTrue
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method

/**
 * Robolectric, with the manifest's providers created as Android creates them, so that
 * androidx.startup brings WorkManager up before SlanceApplication.onCreate. The stand-in server
 * is up, with fresh accounts, before the app is created.
 */
class SlanceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val stub = sandbox.robolectricClassLoader.loadClass(Stub::class.java.name)
        stub.getMethod("reset").invoke(stub.getField("INSTANCE").get(null))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The stand-in attendance server, started once and named to the app by slance.baseUrl. */
object Stub {
    val server: SlanceStubServer = SlanceStubServer(SlanceStubServer.ACCOUNTS.readText()).start()
        .also { System.setProperty("slance.baseUrl", it.baseUrl) }

    fun reset() = server.load(SlanceStubServer.ACCOUNTS.readText())
}

/** A session whose end has passed. */
val expiredSession = SlanceSession("gone", "2020-01-01T00:00:00", "2020-01-01T01:00:00")

/** Runs the main looper until the app's coroutines and network calls have given [done]. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
