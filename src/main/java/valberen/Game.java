package valberen;

import java.util.List;

/**
 * Main thread of this application.
 */
public class Game extends Thread{

    /**
     * Creates new instance of the game.
     * 
     * @param gui Reference to top parent class for GUI.
     * @param matrixShape Manager of geometrical form of the Matrix.
     * @param players List of all players.
     * @param matrix Contain content of all cards.
     */
    public Game(PnlMain gui, MatrixShape matrixShape, List<Player> players, Matrix matrix){
        // The game loop runs on its own thread and talks to callers only through the volatile
        // flags below, polled without locks.
        _gui = gui;
        _matrixShape = matrixShape;
        _players = players;
        _matrix = matrix;
    }

    /**
     * Do activity of the board game.
     * Plays games one after another until finish is requested.
     * A new game request stops all player movement and starts a new game.
     */
    @Override
    public void run(){
        // finish() waits while _running is true. If run() never started, _running stays false and
        // finish() returns immediately.
        _running = true;
        _finishRequest = false;

        do{

            // Each pass of the outer loop is one game. Matrix.init shuffles and places every card
            // before the players reset their scores and memories.
            _newGameRequest = false;
            boolean resultsDisplayed = false;
            _matrix.init();

            for(Player player: _players){
                player.init();
            }

            do{

                for(Player player: _players){
                    try {
                        player.movement(this);
                    }
                    catch (ValberenException ex) {
                        ex.printStackTrace();
                    }
                    // Requests are checked after every player, so a new game or finish interrupts
                    // a round mid-way. The non-short-circuit | evaluates all three conditions.
                    if(_newGameRequest | _matrixShape.isEmpty() | _finishRequest){
                        break;
                    }
                }

                // This acknowledgement releases newGame(false), which is spinning on
                // _newGameResponse. The outer loop then reshuffles.
                if(_newGameRequest){
                    _newGameResponse = true;
                    break;
                }

                // Results are shown once per game. Afterwards the loop keeps polling, because
                // movement returns at once on an empty board, until a new game or finish is
                // requested.
                if(_matrixShape.isEmpty() && !resultsDisplayed){
                    // At least two players are assumed. Index 0 is the human and index 1 the
                    // rival, as built at startup.
                    _gui.showResults(_players.get(0), _players.get(1));
                    resultsDisplayed = true;
                }

            } while(!_finishRequest);

        } while(!_finishRequest);

        _running = false;

    }

    /**
     * Method must be called first time. The game then immediately start.
     * If this method is called another time stop old game and start new game.
     * 
     * @param isFirst If is true this method called first time
     *      and don't stop old game and don't called finish old game.
     */
    public void newGame(boolean isFirst){
        // With isFirst false, the caller blocks until run() acknowledges the request. If the game
        // thread is not running, the call never returns.
        _playing = false;

        if(!isFirst){
            _newGameResponse = false;
            _newGameRequest = true;
            while(!_newGameResponse){
                smallSleep();
            }
        }

        _gui.resetCards();

        // Scores are reset for player indexes 0 and 1 only.
        _gui.refreshScore(0, 0);
        _gui.refreshScore(1, 0);
        _gui.setEnabled(true);
        
    }

    /**
     * Return request the game is run.
     * 
     * @return Become "true" if the game is run.
     */
    public boolean isPlaying(){
        return _playing;
    }

    /**
     * Stop the game and finish this thread.
     */
    public void finish(){
        _finishRequest = true;
        // Returns only after run() has left its loop, polling every 50 ms.
        while(_running){
            smallSleep();
        }
    }

    /**
     * Waits for the given time, or less if the game must be stopped.
     * 
     * @param time Specification time of the waiting in seconds.
     */
    public void waitTime(float time){
        // Seconds are rounded to milliseconds, for example 2.5 → 2500 ms. Polling every 20 ms lets
        // a finish or new-game request cut the wait short.
        long endTime = System.currentTimeMillis() + Math.round(1000 * time);
        
        while(System.currentTimeMillis() <= endTime && !(_finishRequest | _newGameRequest)){
            try {
                Thread.sleep(20);
            }
            catch (InterruptedException ex) { }
        }
        
    }

    /**
     * Marks the game as being played and disables the GUI controls.
     */
    public void setPlaying(){
        _playing = true;
        _gui.setEnabled(false);
    }

    /**
     * Can be called from {@link valberen.Player Player} class
     * like situation assessment.
     * 
     * @return Return "true" if game must terminated.
     */
    public boolean isStopGame(){
        // A new-game request counts as a stop, so running movements return and the game loop can
        // acknowledge it.
        return (_finishRequest | _newGameRequest);
    }

    /**
     * Called from {@link valberen.Player Player} classes
     * before each step of a movement.
     */
    public void forgetForAll(){
        // Every player forgets at each step of any player's movement, not only the one moving.
        for(Player player: _players){
            player.forget();
        }
    }

    /**
     * Sleep for minimum of resources.
     */
    private void smallSleep(){
        try {
            Thread.sleep(50);
        }
        catch (InterruptedException ex) { }
    }
    
    private final PnlMain _gui;
    private volatile boolean _playing = false;
    private volatile boolean _running = false;
    private volatile boolean _finishRequest = false;
    private volatile boolean _newGameRequest = false;
    private volatile boolean _newGameResponse = false;

    private final MatrixShape _matrixShape;
    private final List<Player> _players;
    private final Matrix _matrix;

}
