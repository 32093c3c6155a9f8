package io.bidmachine.util
