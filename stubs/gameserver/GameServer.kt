// Stands in for the game's HTTP server: JDK HttpServer on 127.0.0.1 (a free port) with one player's state in
// memory, answering every endpoint of androidx.core.ApiService and serving the level packs and images it names.
package gameserver

import androidx.core.ZipPasswordProvider
import androidx.core.ApiClient
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velvetix.paintingpuzzle.base.bean.advanced.ActivationInfoBean
import com.velvetix.paintingpuzzle.base.bean.assets.AssetsBean
import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.DoubleChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.GameInfoBean
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleListBean
import com.velvetix.paintingpuzzle.base.bean.game.Scene
import com.velvetix.paintingpuzzle.base.bean.giftbox.GiftBoxBean
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawBean
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawItemInfo
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawReward
import com.velvetix.paintingpuzzle.base.bean.shop.ShopBean
import com.velvetix.paintingpuzzle.base.bean.shop.ShopBuyBean
import com.velvetix.paintingpuzzle.base.bean.shop.ShopInfo
import com.velvetix.paintingpuzzle.base.bean.sign.SignInBean
import com.velvetix.paintingpuzzle.base.bean.sign.SignInCfgVo
import com.velvetix.paintingpuzzle.base.bean.sign.SignInResult
import com.velvetix.paintingpuzzle.base.bean.task.TaskItem
import com.velvetix.paintingpuzzle.base.bean.task.TaskListBean
import com.velvetix.paintingpuzzle.base.bean.user.AppInfo
import com.velvetix.paintingpuzzle.base.bean.user.PhysicalStrengthInfo
import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO
import com.velvetix.paintingpuzzle.base.bean.user.UserBean
import com.velvetix.paintingpuzzle.base.bean.user.UserInfo
import com.velvetix.paintingpuzzle.base.bean.web.WebGiftBean
import com.velvetix.paintingpuzzle.base.bean.web.WebGiftInfo
import com.velvetix.paintingpuzzle.base.bean.web.WebUrlBean
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class GameServer private constructor() : AutoCloseable {
    private class Fail(val code: Int, message: String) : Exception(message)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    /** Every API call received, in order: its path and its form fields (the encrypted body as `body`). */
    val calls = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    /** The token the last login handed out. */
    @Volatile
    var token: String? = null
        private set

    /** Every token handed out: a device that logs in twice keeps the first login's calls valid. */
    private val tokens = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    private val gson = Gson()
    private val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)))
    private var loginAnswer: LoginAnswer? = null

    // The player.
    private val uid = 1001
    private var status = 0
    private var userName = "Guest$uid"
    private var avatar = ""
    private var gold = 200
    private var diamonds = 20
    private var propTips = 3
    private var noAd = false
    private var stamina = MAX_STAMINA
    private var staminaSince = now()
    private var curLevel = 1
    private var levelsDone = 0
    private var rewardLog = 0
    private var doubledLog = 0
    private var day = today()
    private var levelsToday = 0
    private var signedDays = 0
    private var signedToday = false
    private var drawsToday = 0
    private var drawsTotal = 0
    private var treasureOpens = 0
    private var treasureToday = 0
    private var treasureReadyAt = 0L
    private val claimedTasks = mutableSetOf<Int>()
    private val videosWatched = mutableMapOf<String, Int>()
    private val usedPurchases = mutableSetOf<String>()
    private var referrer: String? = null

    private data class LoginAnswer(val code: Int = 1, val message: String = "", val status: Int? = null,
                                   val hasUpdate: Boolean = false, val force: Boolean = false)

    /**
     * The next login answers with envelope [code] and [message] (18 = banned, other codes fail it), user
     * [status] (2 = banned), or an update offer.
     */
    fun nextLogin(code: Int = 1, message: String = "", status: Int? = null, hasUpdate: Boolean = false, force: Boolean = false) {
        loginAnswer = LoginAnswer(code, message, status, hasUpdate, force)
    }

    override fun close() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val (type, bytes) = try {
            when {
                path.startsWith("img/") -> "image/png" to png(path)
                path.startsWith("levels/") -> "application/zip" to levelPack(path.removePrefix("levels/").removeSuffix(".zip").toInt())
                path == "web/page.html" -> "text/html" to "<html><body><h1>Painting Puzzle</h1></body></html>".toByteArray()
                else -> "application/json" to api(path, form(ex.requestBody.readBytes().decodeToString()))
            }
        } catch (e: Exception) {
            ex.sendResponseHeaders(404, -1)
            return ex.close()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.associate {
        it.substringBefore('=').let { k -> URLDecoder.decode(k, "UTF-8") } to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun api(path: String, params: Map<String, String>): ByteArray {
        calls.add(path to params)
        val envelope = try {
            if (path != "user/auth" && params["token"] !in tokens) throw Fail(10, "Please log in again")
            rollDay()
            mapOf("code" to 1, "message" to "success", "data" to route(path, body(params)))
        } catch (f: Fail) {
            mapOf("code" to f.code, "message" to f.message)
        }
        return gson.toJson(envelope).toByteArray()
    }

    /** The request body, read as the client wrote it: the AES key is the end of the RSA-sealed signature. */
    private fun body(params: Map<String, String>): JsonObject {
        val body = params["body"] ?: return JsonObject()
        val signature = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.DECRYPT_MODE, key)
            doFinal(Base64.getDecoder().decode(params["reqTag"])).decodeToString()
        }
        val json = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(signature.takeLast(16).toByteArray(), "AES"))
            doFinal(Base64.getDecoder().decode(body)).decodeToString()
        }
        if (ZipPasswordProvider.encode("$body###$json") != params["reqID"]) throw Fail(11, "Bad request")
        return JsonParser.parseString(json).asJsonObject
    }

    private fun route(path: String, body: JsonObject): Any? = when (path) {
        "user/auth" -> login()
        "user/bind" -> if (referrer != null) throw Fail(2, "Already bound") else {
            referrer = body["callbackData"].asString
            null
        }
        "user/account" -> {
            status = 1
            userName = body["userName"]?.asString ?: userName
            avatar = body["avatar"]?.asString ?: avatar
            user()
        }
        "user/app-info" -> appInfo()
        "game/start" -> {
            strength()
            if (stamina < COST) throw Fail(8, "Not enough stamina")
            if (stamina >= MAX_STAMINA) staminaSince = now()
            stamina -= COST
            appInfo()
        }
        "game/levels" -> PuzzleListBean(curLevel, (1..LEVELS).map { level(it) })
        "game/hint" -> {
            if (propTips <= 0) throw Fail(7, "No hints left")
            propTips--
            AssetsBean(assets())
        }
        "game/reward" -> {
            val lid = body["lid"].asInt
            if (lid != curLevel || lid > LEVELS) throw Fail(0, "Level already rewarded")
            curLevel++
            levelsDone++
            levelsToday++
            gold += LEVEL_GOLD
            rewardLog++
            ChapterReward(assets(), rewardLog, curLevel, rewardLog, 0, LEVEL_GOLD, lid == LEVELS)
        }
        "game/double-reward" -> {
            if (body["curGoldLogId"]?.asInt != rewardLog || doubledLog == rewardLog) throw Fail(9, "Reward already doubled")
            doubledLog = rewardLog
            gold += LEVEL_GOLD
            DoubleChapterReward(assets(), LEVEL_GOLD)
        }
        "sign/info" -> SignInBean(SIGN_IN.mapIndexed { i, r -> SignInCfgVo(i + 1, r) }, signedDays, signedToday)
        "sign/claim" -> {
            if (signedToday) throw Fail(6, "Already signed in today")
            signedToday = true
            signedDays = signedDays % SIGN_IN.size + 1
            gold += SIGN_IN[signedDays - 1]
            SignInResult(SIGN_IN[signedDays - 1], assets())
        }
        "lucky/info" -> LuckyDrawBean(WHEEL.mapIndexed { i, (t, n) -> LuckyDrawItemInfo("${baseUrl}img/prize$t.png", i + 1, n, t) }, MAX_DRAWS, drawsToday)
        "lucky/draw" -> {
            if (drawsToday >= MAX_DRAWS) throw Fail(5, "No more spins today")
            val id = (1..WHEEL.size).random()
            val (t, n) = WHEEL[id - 1]
            grant(t, n)
            drawsToday++
            drawsTotal++
            LuckyDrawReward(assets(), strength(), id, n.toString(), drawsToday)
        }
        "treasure/info" -> GiftBoxBean(TREASURE_GOLD, remaining(), treasureOpens, assets())
        "treasure/open" -> {
            if (remaining() > 0 || body["num"]?.asString != "$uid#$treasureOpens") throw Fail(12, "The box is not ready")
            gold += TREASURE_GOLD
            treasureOpens++
            treasureToday++
            treasureReadyAt = now() + TREASURE_WAIT
            GiftBoxBean(TREASURE_GOLD, remaining(), treasureOpens, assets())
        }
        "task/list" -> TaskListBean(tasks().filter { it.taskBigType == 2 }, tasks().filter { it.taskBigType == 1 })
        "task/claim" -> {
            val task = tasks().firstOrNull { it.taskId == body["aTaskId"]?.asInt && it.currentNum >= it.taskCondition }
                ?: throw Fail(13, "The task is not done")
            claimedTasks += task.taskId
            gold += task.taskRewardGold
            AssetsBean(assets())
        }
        "shop/list" -> ShopBean(SHOP.filter { it.goodsUseType == 3 && it.goodsType != 4 },
            SHOP.filter { it.goodsUseType != 3 }.map { it.copy(goodsCurNum = videosWatched[it.goodsId] ?: 0) },
            SHOP.filter { it.goodsType == 4 })
        "shop/buy" -> {
            val goods = SHOP.firstOrNull { it.goodsId == body["goodsId"]?.asString && it.goodsUseType != 3 } ?: throw Fail(4, "No such goods")
            val price = goods.goodsPrice!!.toInt()
            when (goods.goodsUseType) {
                1 -> if (gold < price) throw Fail(3, "Not enough gold") else gold -= price
                2 -> if (diamonds < price) throw Fail(3, "Not enough diamonds") else diamonds -= price
                4 -> if ((videosWatched[goods.goodsId] ?: 0) >= price) throw Fail(3, "No more videos today")
                    else videosWatched.merge(goods.goodsId!!, 1, Int::plus)
            }
            grant(goods.goodsType, goods.goodsNum)
            ShopBuyBean(assets(), strength(), videosWatched[goods.goodsId] ?: -1)
        }
        "shop/exchange" -> {
            // The payload is the store's purchase data and its signature: only data the store signed, for a completed purchase, counts.
            val purchase = runCatching {
                val payload = JsonParser.parseString(body["payload"].asString).asJsonObject
                val data = payload["data"].asString
                val signed = Signature.getInstance("SHA1withRSA").run {
                    initVerify(BillingClient.licenseKey)
                    update(data.toByteArray())
                    verify(Base64.getDecoder().decode(payload["signature"].asString))
                }
                JsonParser.parseString(data).asJsonObject.takeIf { signed && it["purchaseState"]?.asInt == 0 }
            }.getOrNull()
            val goods = SHOP.firstOrNull { it.goodsId == purchase?.get("productId")?.asString && it.goodsUseType == 3 }
            val purchaseToken = purchase?.get("purchaseToken")?.asString
            if (goods == null || purchaseToken == null || !usedPurchases.add(purchaseToken)) throw Fail(4, "Invalid purchase")
            if (goods.goodsType == 4) noAd = true else grant(goods.goodsType, goods.goodsNum)
            user()
        }
        "web/gift" -> WebGiftBean(WebGiftInfo(drawsTotal >= ACTIVATION_DRAWS, true, baseUrl + "img/gift.png", 0))
        "web/url" -> WebUrlBean(baseUrl + "web/page.html")
        "web/activation" -> ActivationInfoBean(drawsTotal, ACTIVATION_DRAWS, status == 1, false)
        else -> throw Fail(404, "Unknown call $path")
    }

    private fun login(): UserBean {
        val answer = loginAnswer ?: LoginAnswer()
        loginAnswer = null
        if (answer.code != 1) throw Fail(answer.code, answer.message)
        token = UUID.randomUUID().toString().also { tokens += it }
        val bean = user()
        return bean.copy(hasUpdate = answer.hasUpdate, force = answer.force, updateUrl = baseUrl + "web/page.html",
            userInfo = bean.userInfo?.copy(status = answer.status ?: status))
    }

    private fun user() = UserBean(appInfo = appInfo(), token = token, userInfo = UserInfo(avatar, diamonds, gold,
        drawsTotal >= ACTIVATION_DRAWS, propTips, status, token, uid, userName, isNoAd = noAd))

    private fun assets() = UserAssetsVO(diamonds, gold, propTips)
    private fun appInfo() = AppInfo(curLevel, MAX_STAMINA, COST, strength())

    /** Stamina comes back one point per RECOVERY up to the maximum. */
    private fun strength(): PhysicalStrengthInfo {
        if (stamina < MAX_STAMINA) {
            val points = ((now() - staminaSince) / RECOVERY).toInt()
            stamina = minOf(MAX_STAMINA, stamina + points)
            staminaSince += points * RECOVERY
        }
        return PhysicalStrengthInfo(stamina, 0, if (stamina < MAX_STAMINA) RECOVERY - (now() - staminaSince) else 0)
    }

    private fun grant(type: Int, num: Int) {
        when (type) {
            1 -> gold += num
            2 -> diamonds += num
            3 -> propTips += num
            5 -> stamina += num
        }
    }

    private fun remaining() = maxOf(0, treasureReadyAt - now())

    private fun tasks() = listOf(
        TaskItem(levelsToday, 1, 1, 20, "Complete a puzzle"),
        TaskItem(drawsToday, 1, 2, 10, "Spin the lucky wheel"),
        TaskItem(treasureToday, 1, 3, 10, "Open the treasure box"),
        TaskItem(levelsDone, LEVELS, 11, 50, "Complete every puzzle", 2),
    ).filter { it.taskId !in claimedTasks }

    private fun rollDay() {
        if (today() == day) return
        day = today()
        levelsToday = 0
        drawsToday = 0
        treasureToday = 0
        signedToday = false
        if (signedDays == SIGN_IN.size) signedDays = 0
        videosWatched.clear()
        claimedTasks.removeAll { it < 10 }
    }

    private fun level(id: Int) = PuzzleInfo(APP_ID, "${baseUrl}img/pass$id.png", "${baseUrl}img/unpass$id.png", id - 1, id,
        "${baseUrl}img/main$id.png", "${baseUrl}levels/$id.zip", 1)

    /** A level pack: story.json and its images in a zip sealed with the password the client derives. */
    private fun levelPack(id: Int): ByteArray {
        require(id in 1..LEVELS)
        // A 600 x 800 board in four quarters, in board pixels.
        val fragments = (1..4).map { PuzzleFragment(150f + (it - 1) % 2 * 300, 200f + (it - 1) / 2 * 400, it, 400f, 300f, "f$it.png") }
        val files = mapOf(
            "story.json" to gson.toJson(GameInfoBean(null, 800, 600, listOf(Scene("bg.png", "line.png", fragments)))).toByteArray(),
            "bg.png" to png("bg$id", 60, 80), "line.png" to png("line$id", 60, 80, lines = true)
        ) + fragments.associate { it.path to png("level$id/${it.path}", 30, 40) }
        // The key DownloadManager asks ZipPasswordProvider for.
        val password = ZipPasswordProvider.getPassword("gallopway_pt_${APP_ID}_$id")!!.toCharArray()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out, password).use { zip ->
            files.forEach { (name, bytes) ->
                zip.putNextEntry(ZipParameters().apply {
                    fileNameInZip = name
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                })
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** A plain one-colour placeholder image, its colour taken from the name; [lines]: only the quarters' outlines on clear. */
    private fun png(name: String, width: Int = 64, height: Int = 64, lines: Boolean = false): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply {
            color = Color(name.hashCode() and 0x7F7F7F or 0x404040)
            if (!lines) fillRect(0, 0, width, height)
            else listOf(0 to 0, 0 to height / 2, width / 2 to 0, width / 2 to height / 2).forEach { (x, y) -> drawRect(x, y, width / 2 - 1, height / 2 - 1) }
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        private const val APP_ID = 1
        private const val LEVELS = 3
        private const val LEVEL_GOLD = 20
        private const val MAX_STAMINA = 10
        private const val COST = 3
        private const val RECOVERY = 5 * 60_000L
        private const val MAX_DRAWS = 5
        private const val ACTIVATION_DRAWS = 3
        private const val TREASURE_GOLD = 30
        private const val TREASURE_WAIT = 10 * 60_000L
        private val SIGN_IN = listOf(10, 20, 30, 40, 50, 60, 100)

        /** The wheel: (type, amount), type 1 gold, 2 diamonds, 3 hints, 5 stamina. */
        private val WHEEL = listOf(1 to 10, 2 to 2, 3 to 1, 5 to 2, 1 to 50, 2 to 5, 3 to 2, 1 to 20)

        /** goodsType: what is bought (as WHEEL, 4 = no ads); goodsUseType: paid with 1 gold, 2 diamonds, 3 money, 4 videos. */
        private val SHOP = listOf(
            ShopInfo(0, null, "gold_100", 100, "10", 1, 2),
            ShopInfo(0, null, "hint_3", 3, "50", 3, 1),
            ShopInfo(0, null, "stamina_5", 5, "3", 5, 4),
            ShopInfo(0, null, "diamond_60", 60, "0.99", 2, 3),
            ShopInfo(0, null, "no_ads", 1, "2.99", 4, 3),
        )

        private fun now() = System.currentTimeMillis()
        private fun today() = now() / 86_400_000L

        /** Starts a server on a free loopback port and points the client's API holder (ApiClient) at it. */
        @JvmStatic
        fun start(): GameServer = GameServer().apply {
            http.createContext("/") { handle(it) }
            http.start()
            ApiClient.baseUrl = baseUrl
        }
    }
}
