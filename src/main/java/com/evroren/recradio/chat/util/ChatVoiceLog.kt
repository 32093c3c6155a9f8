/*
 * Builds diagnostic descriptions of chat messages and their audio files. Message fields go through
 * null checks, text is shortened, created_at seconds become readable dates, and the recording or
 * source file for a client_id is described by whether it exists, its size and its modification
 * time. The enabled flag gates outgoing, message, messages, raw, file, d and w: each returns at
 * once, or skips its lambda, when the flag is false, while sourceFileInfo and localFileInfo run
 * regardless. messages passes every item to message along with its position, then groups audio
 * messages by client_id to find duplicates. Failures inside outgoing, message and the duplicate
 * scan are caught, so a broken entity does not propagate out of these calls.
 */
package com.evroren.recradio.chat.util

import com.evroren.recradio.App
import com.evroren.recradio.chat.api.AudioHelper
import com.evroren.recradio.chat.api.AudioSource
import com.evroren.recradio.chat.database.Author
import com.evroren.recradio.chat.database.MessageEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Централизованное логирование голосовых сообщений для отладки проблем с аудио в чате.
 *
 * Все методы — no-op когда enabled=false.
 */
object ChatVoiceLog {

    // ─────────────────────────  ТОГГЛ  ──────────────────────────────────────
    //   false = логов нет
    val enabled = false

    /**
     * Tag name for this logger; being const, it is inlined at each place that uses it.
     */
    const val TAG = "chat_voice"

    // ─────────────────────────  ФОРМАТИРОВАНИЕ  ─────────────────────────────

    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)

    /** Обрезает текст до 80 символов, добавляя многоточие. */
    private fun preview(text: String?): String =
        if (text == null) NULL else if (text.length <= 80) text else text.take(80) + "…"

    /** created_at — секунды с эпохи → читаемая дата. */
    private fun formatSeconds(seconds: Long): String =
        if (seconds <= 0L) "-" else dateFormat.format(Date(seconds * 1000))

    /** Проверяет файл: существует ли, размер, дата модификации. */
    private fun describeFile(file: File): String {
        // A missing file is reported by absolute path with a marker instead of a size, because
        // length and lastModified give 0 for files that do not exist.
        if (!file.exists()) {
            return "${file.absolutePath} (NOT EXISTS)"
        } else {
            // Length is in bytes, and lastModified is already in milliseconds, so unlike
            // formatSeconds no multiplication by 1000 is needed.
            val len = file.length()
            val mtime = dateFormat.format(Date(file.lastModified()))
            val absolutePath = file.absolutePath
            return "$absolutePath ($len b, modified $mtime)"
        }
    }

    /** Безопасный вывод file info по clientId. Если clientId null — возвращает заглушку. */
    fun sourceFileInfo(clientId: String?, audioUrl: String?): String {
        // A null clientId returns a fixed placeholder before AudioSource is touched.
        if (clientId == null) {
            return "src=<client_id is null>"
        }
        // Any Throwable from resolving the source becomes text, so describing the file never
        // throws to the caller.
        return try {
            val file = AudioSource.of(App.context, clientId, audioUrl).file
            "src=" + describeFile(file)
        } catch (t: Throwable) {
            "src=<error ${t.message}>"
        }
    }

    /** Проверяет локальный файл записи по clientId. */
    fun localFileInfo(clientId: String?): String {
        // Uses the same null guard and catch-all as sourceFileInfo, but the path comes from
        // AudioHelper.createFileName for this clientId and the prefix is rec=.
        if (clientId == null) return "rec=<client_id is null>"
        return try {
            "rec=" + describeFile(File(AudioHelper.createFileName(App.context, clientId)))
        } catch (t: Throwable) {
            "rec=<error ${t.message}>"
        }
    }

    /** Входящее, если у автора есть имя. */
    private fun isIncome(author: Author?): Boolean =
        !nullable(author?.name).isNullOrEmpty()

    /**
     * A message counts as audio when audio is non-empty or when it has no text at all: text "hi"
     * with audio null gives false, while text "" with audio null gives true.
     */
    private fun isAudio(text: String?, audio: String?): Boolean =
        !audio.isNullOrEmpty() || text.isNullOrEmpty()

    // ─────────────────────────  ВАЛИДАЦИЯ ПОЛЕЙ МОДЕЛИ  ─────────────────────

    private fun nullableAuthor(value: Author?) = value
    /**
     * Returns its argument unchanged; the field checks below pass every nullable value through it.
     */
    private fun nullable(value: String?): String? = value

    // Тут собираем список полей, которые пришли null,
    // чтобы сразу было видно куда копать.
    private fun nullFields(message: MessageEntity, author: Author?): List<String> {
        // Names are added in the order of the checks, so client_id and author both null give
        // [client_id, author]. author.name is checked only when author exists, and audio is not
        // checked.
        val result = mutableListOf<String>()
        if (nullable(message.client_id) == null) result += "client_id"
        if (nullable(message.text) == null) result += "text"
        if (author == null) {
            result += "author"
        } else {
            if (nullable(author.name) == null) result += "author.name"
        }
        return result
    }

    // ─────────────────────────  ПУБЛИЧНЫЕ МЕТОДЫ  ───────────────────────────

    /** Логирует информацию об исходящем сообщении. */
    fun outgoing(event: String, message: MessageEntity) {
        // Returns before any field is read while enabled is false.
        if (!enabled) return
        // Reads client_id, text, audio and created_at and describes the local recording file; any
        // Throwable raised on the way is swallowed.
        try {
            val clientId = nullable(message.client_id)
            val text = nullable(message.text)
            val textPreview = preview(text)
            val audio = nullable(message.audio)
            val createdAt = message.created_at
            val ts = formatSeconds(createdAt)
            val rec = localFileInfo(clientId)
        } catch (t: Throwable) {
            t.toString()
        }
    }

    /** Логирует одно полученное сообщение; source показывает источник. */
    fun message(
        source: String,
        message: MessageEntity,
        index: Int = -1,
        total: Int = -1,
    ) {
        if (!enabled) return
        try {
            val clientId = nullable(message.client_id)
            val text = nullable(message.text)
            val audio = nullable(message.audio)
            val author = nullableAuthor(message.author)
            val authorId = nullable(author?.name)
            val createdAt = message.created_at
            val id = message.id
            val prevId = message.prev_id

            // The position is 1-based and shown only when both index and total are given: index 0
            // of 5 yields "[1/5] ", and the default -1 values yield an empty string.
            val position = if (index >= 0 && total >= 0) {
                val idx = index + 1
                "[$idx/" + total + "] "
            } else ""
            val ts = formatSeconds(createdAt)
            val preview = preview(text)
            var src = sourceFileInfo(clientId, audio)
            val fromAdmin = message.from_admin
            // Incoming means the author has a non-empty name; a null author or an empty name
            // counts as outgoing, as msgType shows.
            val income = isIncome(author)
            val audioFlag = isAudio(text, audio)
            val idFlag = clientIdFlag(clientId)

            val msgType = if (income) "income" else "outgoing"
            // An entity with any null field gets the label !msg! instead of msg.
            val nullFields = nullFields(message, author)

            // Пометка если есть null-поля
            val typeLabel = if (nullFields.isEmpty()) "msg" else "!msg!"

          if (nullFields.isNotEmpty() && enabled) {
                val nullJoined = nullFields.toString()
            }
        } catch (t: Throwable) {
            t.toString()
        }
    }

    /** Логирует пакет сообщений и дубли аудио по client_id. */
    fun messages(source: String, messages: List<MessageEntity>) {
        if (!enabled) return

        if (enabled) {
            val size = messages.size
            for ((index, m) in messages.withIndex()) {
                // Each entity goes through message with its 0-based index and the list size, so
                // positions read [1/n] through [n/n].
                message(source, m, index, messages.size)
            }
        }

        // Дополнительно: помечаем дубли аудио по client_id.
        try {
            // Only audio messages are grouped, and groupBy keeps a null client_id as a key of its
            // own, so several audio messages without a client_id also form a group. Example:
            // client ids a, a, b give one group, a, with two messages.
            val duplicates = messages
                .filter { isAudio(nullable(it.text), nullable(it.audio)) }
                .groupBy { nullable(it.client_id) }
                .filter { it.value.size > 1 }

            for ((clientIdValue, msgs) in duplicates) {
                if (enabled) {
                    val totalDuplicates = msgs.size
                    val ids = msgs.map { it.id }
                    val timestamps = msgs.map { formatSeconds(it.created_at) }
                    // A missing audio path is shown as <null>, so the list keeps one entry per
                    // message.
                    val audioPaths = msgs.map { nullable(it.audio) ?: NULL }

                    val clientIdDisplay = "client_id=" + clientIdValue
                    val idsDisplay = "ids=$ids"
                    val timestampsDisplay = "timestamps=$timestamps"
                    val audioPathsDisplay = "audio=$audioPaths"
                }
            }
        } catch (t: Throwable) {
            t.toString()
        }
    }

    /** Сырой payload; длинный разбивается на куски по CHUNK символов. */
    fun raw(event: String, payload: Any?) {
        if (!enabled) return
        // A null payload becomes the <null> marker before its length is measured.
        val str = payload?.toString() ?: NULL
        if (str.length <= CHUNK) {
            if (enabled) {
            }
        } else {
            // длинный payload - разбиваем на несколько строк
            var offset = 0
            // Slices are CHUNK characters long and the last one is clamped by minOf: 7000
            // characters give the ranges 0–3000, 3000–6000 and 6000–7000.
            while (offset < str.length) {
                val end = minOf(offset + CHUNK, str.length)
                val part = str.substring(offset, end)
                offset += CHUNK
            }
        }
    }

    /** Файл, которым интересуемся, с подробностями. */
    fun file(label: String, path: String?) {
        if (!enabled) return
        // A null path returns before any file is examined.
        if (path == null) {
            return
        }
        if (enabled) {
            val info = describeFile(File(path))
        }
    }

    /** Ленивое debug-сообщение. */
    fun d(message: () -> String) {
        // The lambda runs only when enabled is true, so building an expensive string costs nothing
        // while logging is off.
        if (enabled) {
            message()
        }
    }

    /** Ленивое сообщение уровня WARN. */
    fun w(message: () -> String) {
        // Same deferred evaluation as d: the message is built only when enabled is true.
        if (enabled) {
            message()
        }
    }

    /**
     * Returns a suffix with a leading space so it can be appended directly: null gives " !!!NULL",
     * empty gives " !!!EMPTY", and any other value gives an empty string.
     */
    private fun clientIdFlag(clientId: String?): String =
        when {
            clientId == null -> " !!!NULL"
            clientId.isEmpty() -> " !!!EMPTY"
            else -> ""
        }

    /**
     * Maximum length of one raw piece; a payload of up to this many characters is handled as a
     * single piece.
     */
    private const val CHUNK = 3000

    private const val NULL = "<null>"
}
