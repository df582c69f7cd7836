package kba

import com.dalmefen.phoenix.kba.AnswerWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Interface for KBA endpoints
 */
interface KbaService {

    /**
     * Fetch questions from KBA endpoint
     */
    @GET("/gb/msm/mobile-app/credit/kba/questions")
    suspend fun fetchQuestions(): Response<String>

    /**
     * Posts answers to be verified with KBA verify endpoint
     */
    @POST("/gb/msm/mobile-app/credit/kba/verify")
    suspend fun verifyAnswers(@Body answerWrapper: AnswerWrapper): Response<String>
}
