// Stand-in for the campus attendance server, which can't be had here. It is written from the app's
// own calls (SlanceApi: login, list, attend) and the profile picture URL that list hands out, and
// runs on the JDK's HTTP server. Accounts and schedules come from JSON (stubs/accounts.json).
package com.calrodor.slance.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.imageio.ImageIO

class SlanceStubServer(accountsJson: String) {
    /** One account; rows hold the fields of SlanceAttendanceRow, status as its label text. */
    class Student(
        val nim: String,
        val password: String,
        val name: String,
        val picture: String,
        val rows: List<JsonObject>
    )

    private class Session(val nim: String, val end: Date)

    private val gson = Gson()
    private val sessions = mutableMapOf<String, Session>()
    private var students = emptyMap<String, Student>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        load(accountsJson)
        server.createContext("/login") { reply(it) { body -> login(body) } }
        server.createContext("/list") { reply(it) { body -> list(body) } }
        server.createContext("/attend") { reply(it) { body -> attend(body) } }
        server.createContext("/picture/") { picture(it) }
    }

    fun start() = apply { server.start() }

    /** Replaces every account and schedule, and forgets every session. */
    @Synchronized
    fun load(accountsJson: String) {
        students = gson.fromJson(accountsJson, Array<Student>::class.java).associateBy { it.nim }
        sessions.clear()
    }

    @Synchronized
    private fun login(body: JsonObject): Pair<String, Any?> {
        val student = students[body.get("nim")?.asString]
        if (student == null || student.password != body.get("password")?.asString) {
            return "Wrong NIM or password" to null
        }
        val now = Date()
        val end = Date(now.time + SESSION_MINUTES * 60_000)
        val value = UUID.randomUUID().toString()
        sessions[value] = Session(student.nim, end)
        return "Signed in as ${student.name}" to
            mapOf("value" to value, "sessionStart" to format(now), "sessionEnd" to format(end))
    }

    @Synchronized
    private fun list(body: JsonObject): Pair<String, Any?> {
        val student = studentOf(body) ?: return SESSION_REFUSED to null
        val profile = mapOf("name" to student.name, "picture" to "${baseUrl}picture/${student.nim}")
        return "Attendance list of ${student.name}" to mapOf("rows" to student.rows, "profile" to profile)
    }

    @Synchronized
    private fun attend(body: JsonObject): Pair<String, Any?> {
        val student = studentOf(body) ?: return SESSION_REFUSED to null
        val no = body.getAsJsonObject("row")?.get("no")?.asInt
        val row = student.rows.firstOrNull { it.get("no").asInt == no }
            ?: return "No such class" to null
        val lecture = row.get("mata_kuliah")?.asString
        if (row.get("status")?.asString != "Bisa Absen") return "$lecture can't be attended now" to null
        row.addProperty("status", "Hadir")
        return "Attended $lecture" to row
    }

    /** The student of a live session, or null for an unknown or ended one. */
    private fun studentOf(body: JsonObject): Student? {
        val value = body.getAsJsonObject("session")?.get("value")?.asString
        val session = sessions[value] ?: return null
        return if (session.end.after(Date())) students[session.nim] else null
    }

    private fun reply(exchange: HttpExchange, handle: (JsonObject) -> Pair<String, Any?>) {
        val (message, data) = try {
            handle(JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject)
        } catch (e: Exception) {
            "Bad request" to null
        }
        val response = mapOf("message" to message, "content" to data?.let { gson.toJson(it) })
        send(exchange, "application/json", gson.toJson(response).toByteArray())
    }

    /** A small PNG of the student's colour, one solid square. */
    private fun picture(exchange: HttpExchange) {
        val student = synchronized(this) { students[exchange.requestURI.path.substringAfterLast('/')] }
        if (student == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.decode(student.picture); fillRect(0, 0, 16, 16) }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        send(exchange, "image/png", png)
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)

    companion object {
        const val SESSION_MINUTES = 60L
        const val SESSION_REFUSED = "Session expired, please sign in again"
        val ACCOUNTS = File("stubs/accounts.json")
    }
}
