package logging

/**
 * Abstract class to extend from for logger factories.
 */
public abstract class AbstractLoggerFactory : LoggerFactory {
    /**
     * Every name gets Logger.None until a subclass overrides this.
     */
    override fun getLogger(name: String): Logger = Logger.None
}
