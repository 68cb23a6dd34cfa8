// Bridge between a web game and the app: window.GameSdk over the native window.GameBridge.
(function () {
    var seq = 0;
    // Registers fn under a fresh global name that the app calls back once.
    function callback(fn) {
        var name = '__gameSdkCallback' + (++seq);
        window[name] = function () {
            delete window[name];
            if (fn) fn.apply(null, arguments);
        };
        return name;
    }
    // Puts the saved game data back into localStorage before the game reads it.
    window.initLocalStorageServerData = function (data) {
        for (var key in data) {
            if (Object.prototype.hasOwnProperty.call(data, key)) {
                var value = data[key];
                localStorage.setItem(key, typeof value === 'string' ? value : JSON.stringify(value));
            }
        }
    };
    var bridge = window.GameBridge;
    if (!bridge) return;
    window.GameSdk = {
        login: function (fn) { bridge.login(callback(fn)); },
        checkAd: function (adType, fn) { bridge.checkAd(callback(fn), adType); },
        playAd: function (adType, fn) { bridge.playAd(callback(fn), adType); },
        startGame: function (fn) { bridge.startGame(callback(fn)); },
        submitScore: function (score, fn) { bridge.submitScore(callback(fn), score); },
        getRankData: function (fn) { bridge.getRankData(callback(fn)); },
        getRankings: function () { return JSON.parse(bridge.getRankings()); },
        saveGameData: function (data) { bridge.setUserGameData(JSON.stringify(data)); },
        sendEvent: function (event, value) { bridge.sendEvent(event, value); },
        close: function () { bridge.closeGame(); },
        hideSplash: function () { if (window.JsBridge) window.JsBridge.hideSplash(); }
    };
})();
