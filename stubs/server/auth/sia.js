// Stand-in "sia" auth adapter for parse-server: a log-in with authData.sia {id, access_token, ...} is accepted only
// for a user that already holds that sia id (seeded with the master key); an unknown id is refused, no sign-up.
// parse-server calls validateSetUp when no user holds the id, validateLogin when one does, validateUpdate on a link.
const Parse = require('parse/node');

const valid = authData => authData && typeof authData.id === 'string' && authData.id &&
  typeof authData.access_token === 'string' && authData.access_token;

function validateLogin(authData) {
  if (valid(authData)) return Promise.resolve();
  return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'sia auth is invalid for this user.'));
}

module.exports = {
  // Only the seed (master key) may set up a sia id.
  validateSetUp(authData, options, request) {
    if (request && request.master && valid(authData)) return Promise.resolve();
    return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No account is registered for this sia id.'));
  },
  validateLogin,
  validateUpdate: validateLogin,
};
